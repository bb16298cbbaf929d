/*
 * Gson model of getExamInfo's answer. It is read-only through getters and Serializable, so the
 * whole tree can travel in an Intent or a Bundle. The quiz sits three levels down: cashConfigs,
 * then its extInfoJSON, then the exam list. Each question has a title and the texts of four
 * choices, a to d.
 */
package com.mimeren.cti.cpc_bean;

import java.io.Serializable;
import java.util.List;

/**
 * Page configuration: the page type, the quiz config and the notices.
 */
public class ExamBean implements Serializable {
    /**
     * The fields are private with getters only. Gson fills them by reflection, so no setters or
     * constructor are needed.
     */
    private String pageType;
    private CashConfigsDTO cashConfigs;
    private List<CashNoticeInfoRespsDTO> cashNoticeInfoResps;

    public String getPageType() {
        return pageType;
    }

    public CashConfigsDTO getCashConfigs() {
        return cashConfigs;
    }

    public List<CashNoticeInfoRespsDTO> getCashNoticeInfoResps() {
        return cashNoticeInfoResps;
    }

    /**
     * Every nested class implements Serializable as well. Otherwise, serializing an ExamBean would
     * fail with NotSerializableException as soon as this field is non-null.
     */
    public static class CashConfigsDTO implements Serializable {
        private String configKey;
        private ExtInfoJSONDTO extInfoJSON;

        public String getConfigKey() {
            return configKey;
        }

        public ExtInfoJSONDTO getExtInfoJSON() {
            return extInfoJSON;
        }

        public static class ExtInfoJSONDTO implements Serializable {
            /**
             * Gson leaves this null when the answer has no exam key.
             */
            private List<ExamDTO> exam;

            public List<ExamDTO> getExam() {
                return exam;
            }

            /**
             * One question: a title plus the texts of options a, b, c and d.
             */
            public static class ExamDTO implements Serializable {
                private String title;
                private String a;
                private String b;
                private String c;
                private String d;

                public String getTitle() {
                    return title;
                }

                public String getA() {
                    return a;
                }

                public String getB() {
                    return b;
                }

                public String getC() {
                    return c;
                }

                public String getD() {
                    return d;
                }
            }
        }
    }

    public static class CashNoticeInfoRespsDTO implements Serializable {
        private String noticeType;
        private String noticeValue;
        /**
         * Kept as a raw string, unlike cashConfigs' extInfoJSON, which Gson parses into objects.
         */
        private String extInfo;

        public String getNoticeType() {
            return noticeType;
        }

        public String getNoticeValue() {
            return noticeValue;
        }

        public String getExtInfo() {
            return extInfo;
        }
    }
}
