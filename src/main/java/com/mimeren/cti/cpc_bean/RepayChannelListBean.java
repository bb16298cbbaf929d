/*
 * Gson model of getRepayChannels' answer: one key/value pair for each channel.
 */
package com.mimeren.cti.cpc_bean;

import java.util.List;

public class RepayChannelListBean {
    public List<bean> repayChannels;

    public static class bean {
        public String key;
        public String value;
    }
}
