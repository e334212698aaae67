/*
 * Response holder that exposes a list of entries. Each entry has an id, a title, four option
 * texts, an answer and an analysis, and the server fields are read-only here. selectKey and
 * selectValue have setters, so a caller can record a choice on the same object.
 */
package com.md.yuhetong.common.bean;

import java.util.List;

/**
 * Exam questions. selectKey and selectValue are local: the option the user picked.
 */
public class QuestionsDataBean {

    private Integer code;
    private String msg;
    private List<DataChild> data;

    public List<DataChild> getData() {
        return data;
    }

    public static class DataChild {
        private String id;
        private String title;
        private String opt1;
        private String opt2;
        private String opt3;
        private String opt4;
        private String answer;
        private String analysis;
        /**
         * A null selectKey means no choice has been recorded on this entry yet. answer is a
         * separate string, so comparing it with selectKey is left to the caller.
         */
        private String selectKey;
        private String selectValue;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getOpt1() {
            return opt1;
        }

        public String getOpt2() {
            return opt2;
        }

        public String getOpt3() {
            return opt3;
        }

        public String getOpt4() {
            return opt4;
        }

        public String getAnswer() {
            return answer;
        }

        public String getAnalysis() {
            return analysis;
        }

        public String getSelectKey() {
            return selectKey;
        }

        public void setSelectKey(String selectKey) {
            this.selectKey = selectKey;
        }

        public void setSelectValue(String selectValue) {
            this.selectValue = selectValue;
        }
    }
}
