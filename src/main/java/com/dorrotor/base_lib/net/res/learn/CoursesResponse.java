/*
 * Holds an int buy flag, an int last-month flag and a list of HistoryBean, each holding
 * SubjectsBean entries. Unlike the outer fields, the nested subject list and the subject flags
 * have setters. Callers can therefore replace a history's subjects and mark single subjects as
 * informal or last.
 */
package com.dorrotor.base_lib.net.res.learn;

import java.util.List;

public class CoursesResponse {
    private int isBuy;
    private int isLastMonth;
    private List<HistoryBean> history;

    public int getIsBuy() {
        return isBuy;
    }

    public int getIsLastMonth() {
        return isLastMonth;
    }

    public List<HistoryBean> getHistory() {
        return history;
    }

    public static class HistoryBean {
        private List<SubjectsBean> subjects;

        public List<SubjectsBean> getSubjects() {
            return subjects;
        }

        public void setSubjects(List<SubjectsBean> subjects) {
            this.subjects = subjects;
        }

        /**
         * Both flags are write-only here: no getter reads them back.
         */
        public static class SubjectsBean {
            private boolean informal;
            private boolean lastSubject;

            public void setInformal(boolean informal) {
                this.informal = informal;
            }

            public void setLastSubject(boolean lastSubject) {
                this.lastSubject = lastSubject;
            }
        }
    }
}
