/*
 * Gson model of the getRepay and getRolloverRepay answers: repayAmount, vaNumber and expired, plus
 * each channel's ordered process steps.
 */
package com.mimeren.cti.cpc_bean;

import java.io.Serializable;
import java.util.List;

public class RepayBean implements Serializable {
    public String repayAmount;
    public String vaNumber;
    public String expired;
    public List<channelBean> process;

    /**
     * Gson matches fields, not class names, so renaming this class does not change parsing.
     */
    public static class channelBean implements Serializable {
        public String repayCode;
        public String repayMethod;
        public String repayType;
        public List<ProcessDataDTO> processData;

        public static class ProcessDataDTO implements Serializable {
            public String processCode;
            public String processDesc;
        }
    }
}
