package com.dorrotor.base_lib.net.res.learn;

import java.util.List;

public class CoursesResponse {
    private int isBuy;
    private int isLastMonth;

    public int getIsBuy() {
        return isBuy;
    }

    public int getIsLastMonth() {
        return isLastMonth;
    }

    public static class HistoryBean {
        private List<CoursesResponse.HistoryBean.SubjectsBean> subjects;

        public void setSubjects(List<CoursesResponse.HistoryBean.SubjectsBean> subjects) {
            this.subjects = subjects;
        }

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
