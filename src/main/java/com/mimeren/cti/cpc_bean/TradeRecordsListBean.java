/*
 * Gson model of getLoanRecords' answer: the two counts as strings and the loan list. Each entry's
 * applyId is the value getOrderDetail takes, and doubleLoan is a plain flag.
 */
package com.mimeren.cti.cpc_bean;

import java.util.ArrayList;

public class TradeRecordsListBean {
    public String repayCount;
    public String overdueCount;
    public ArrayList<LoanOrderRecordsDTO> loanOrderRecords;

    public static class LoanOrderRecordsDTO {
        public String applyId;
        public String icon;
        public String productName;
        public String productCode;
        public String applyAmount;
        public String applyTime;
        public String applyStatus;
        public boolean doubleLoan;
    }
}
