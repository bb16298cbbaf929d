/*
 * Gson model of getUserDetail's answer. IdentificationFragment checks its fields in a fixed order
 * to pick the next verification step and keeps bankNo for applyLoan.
 */
package com.mimeren.cti.cpc_bean;

/**
 * The user's verification state: each step passed is "0" (liveness a flag).
 */
public class UserDetailBean {
    public boolean livenessStatus;
    public String holdIdReslut;
    public String matchResult;
    public String bindCardStatus;
    public String bankNo;

    @Override
    public String toString() {
        // bankNo is left out of this text.
        return "UserDetailBean{livenessStatus=" + livenessStatus + ", holdIdReslut=" + holdIdReslut
                + ", matchResult=" + matchResult + ", bindCardStatus=" + bindCardStatus + "}";
    }
}
