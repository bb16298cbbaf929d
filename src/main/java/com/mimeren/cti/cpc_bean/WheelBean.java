/*
 * Plain data holder: three public strings with no behaviour or checks.
 */
package com.mimeren.cti.cpc_bean;

/**
 * One picker option: key is the code sent, value the text shown.
 */
public class WheelBean {
    public String key;
    public String value;
    public String desc;
}
