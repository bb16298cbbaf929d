/*
 * Gson model of getExtensionTrial's answer. It is Serializable so it can go in an Intent, and its
 * amounts stay strings exactly as sent.
 */
package com.mimeren.cti.cpc_bean;

import java.io.Serializable;

/**
 * Extension (rollover) quote.
 */
public class SpreadBean implements Serializable {
    public String extensionPlanAmount;
    public String extensionTime;
    public String extServiceAmount;
    public String serviceAmount;
    public String overdueAmount;
    public String extensionAmount;

    /**
     * Shows only extensionAmount and extensionTime; the other amounts are left out.
     */
    @Override
    public String toString() {
        return "SpreadBean{extensionAmount=" + extensionAmount + ", extensionTime=" + extensionTime + "}";
    }
}
