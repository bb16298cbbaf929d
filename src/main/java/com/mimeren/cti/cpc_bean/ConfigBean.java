/*
 * Gson model of one getConfigList entry: a key and a value, plus extra coded options in
 * extInfoArr.
 */
package com.mimeren.cti.cpc_bean;

import java.util.List;

public class ConfigBean {
    public String configKey;
    public String configValue;
    public List<ExtInfoArrBean> extInfoArr;

    public static class ExtInfoArrBean {
        public String code;
        public String name;
        public String desc;
    }
}
