/*
 * Gson model of getOrderDetail's answer for one loan. Amounts and dates stay strings, repayPlanId
 * is the value the extension and repay endpoints take, and extension is a plain flag.
 */
package com.mimeren.cti.cpc_bean;

import java.io.Serializable;

public class TradeOrderDetailBean implements Serializable {
    public String icon;
    public String productName;
    public String applyAmount;
    public String applyPeriod;
    public String interestAmount;
    public String serviceAmount;
    public String overdueAmount;
    public String estimateRepayTime;
    public String unpaid;
    public String repayPaid;
    public String repayPlanId;
    public String applyStatus;
    public String repayDate;
    public String repayClearDate;
    public boolean extension;
}
