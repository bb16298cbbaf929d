/*
 * Gson model shared by the recognizeKtp, saveContacts and bindBankCard answers.
 */
package com.mimeren.cti.cpc_bean;

/**
 * Answer of the verification steps; recognizeKtp fills the KTP number and name.
 */
public class BusinessStatusBean {
    public String idNo;
    public String name;
}
