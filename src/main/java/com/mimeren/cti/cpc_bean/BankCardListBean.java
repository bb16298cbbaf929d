/*
 * Gson model of getBankList's data: a list of banks, each with its name and several codes.
 */
package com.mimeren.cti.cpc_bean;

import java.util.List;

public class BankCardListBean {
    public List<BankListBean> bankList;

    public static class BankListBean {
        public String bankName;
        public String bankCode;
        public String code;
        public String thirdChannelCode;
    }
}
