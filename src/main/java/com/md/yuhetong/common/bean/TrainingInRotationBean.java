/*
 * Response holder whose data is one object: a count kept as a string, and a nested object with an
 * int state and two string ids. getInjuryMessage returns null when that nested object is absent,
 * so callers must check it before reading its fields.
 */
package com.md.yuhetong.common.bean;

/**
 * Response of index/trainingInRotation: unread notice count and the user's active rescue, if any.
 */
public class TrainingInRotationBean {

    private Integer code;
    private String msg;
    private DataChild data;

    public DataChild getData() {
        return data;
    }

    public static class DataChild {
        /**
         * noticeCount is a string, so using it as a number needs parsing and handling of null.
         */
        private String noticeCount;
        private InjuryMessageChild injuryMessage;

        public String getNoticeCount() {
            return noticeCount;
        }

        public InjuryMessageChild getInjuryMessage() {
            return injuryMessage;
        }

        public static class InjuryMessageChild {
            /**
             * dispatch_state is a primitive int, so a missing value reads as 0.
             */
            private int dispatch_state;
            private String mls_id;
            private String injury_id;

            public int getDispatch_state() {
                return dispatch_state;
            }

            public String getMls_id() {
                return mls_id;
            }

            public String getInjury_id() {
                return injury_id;
            }
        }
    }
}
