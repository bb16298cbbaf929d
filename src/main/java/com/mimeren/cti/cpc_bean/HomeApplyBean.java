/*
 * Gson model of applyLoan's answer; applyUrl is stored as AppState.webUrl.
 */
package com.mimeren.cti.cpc_bean;

public class HomeApplyBean {
    public String applyUrl;
}
