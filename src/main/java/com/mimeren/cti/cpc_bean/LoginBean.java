/*
 * Saved whole as JSON; uuid is sent as a header on every request.
 */
package com.mimeren.cti.cpc_bean;

/**
 * Session returned by login.
 */
public class LoginBean {
    public String uuid;
    public String userId;
    public String confirmKey;
}
