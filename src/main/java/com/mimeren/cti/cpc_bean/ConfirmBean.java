/*
 * Gson model of confirmLoan's answer: one status flag for each order.
 */
package com.mimeren.cti.cpc_bean;

import java.util.List;

public class ConfirmBean {
    public List<OrderBean> orders;

    public static class OrderBean {
        public boolean status;
    }
}
