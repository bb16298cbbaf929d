/*
 * Gson model of getMineUser's answer: a user name, a mobile number and repayAmountTotal.
 */
package com.mimeren.cti.cpc_bean;

public class MineUserBean {
    public String userName;
    public String mobile;
    public String repayAmountTotal;
}
