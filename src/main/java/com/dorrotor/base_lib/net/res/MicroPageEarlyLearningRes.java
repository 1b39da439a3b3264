/*
 * Read-only answer made of a preview block, a last-subject block and a top-level isBuy marker. The
 * last subject nests a list of course entries, each with lock, phase, tag and video markers. All
 * three levels expose getters only, and the nested beans are static, so they can be created
 * without an outer instance.
 */
package com.dorrotor.base_lib.net.res;

import java.util.List;

public class MicroPageEarlyLearningRes {
    private MicroPageEarlyLearningRes.PreviewBean preview;
    private MicroPageEarlyLearningRes.LastSubjectBean lastSubject;
    /**
     * Top-level purchase marker as an int, which is kept separately from the isBuy inside
     * LastSubjectBean and read on its own.
     */
    private int isBuy;

    public MicroPageEarlyLearningRes.PreviewBean getPreview() {
        return preview;
    }

    public MicroPageEarlyLearningRes.LastSubjectBean getLastSubject() {
        return lastSubject;
    }

    public int getIsBuy() {
        return isBuy;
    }

    /**
     * A subject with its id, name and cover, its own purchase marker, its phase month and phase
     * lesson, and its course list.
     */
    public static class LastSubjectBean {
        private long subjectId;
        private String subjectName;
        private String frontCover;
        /**
         * Null when absent, and getCourses returns this stored list directly, so check it before
         * iterating.
         */
        private List<MicroPageEarlyLearningRes.LastSubjectBean.CoursesBean> courses;
        private int isBuy;
        private int phaseMonth;
        private int phaseLesson;

        public long getSubjectId() {
            return subjectId;
        }

        public String getSubjectName() {
            return subjectName;
        }

        public String getFrontCover() {
            return frontCover;
        }

        public List<MicroPageEarlyLearningRes.LastSubjectBean.CoursesBean> getCourses() {
            return courses;
        }

        public int getIsBuy() {
            return isBuy;
        }

        public int getPhaseMonth() {
            return phaseMonth;
        }

        public int getPhaseLesson() {
            return phaseLesson;
        }

        /**
         * One course in the subject: its id, name and cover, a tag, and int markers for lock,
         * phase and video.
         */
        public static class CoursesBean {
            private long courseId;
            private String courseName;
            private String frontCover;
            private int isLock;
            private int phase;
            private String tag;
            private int containsVideo;

            public long getCourseId() {
                return courseId;
            }

            public String getCourseName() {
                return courseName;
            }

            public String getFrontCover() {
                return frontCover;
            }

            public int getIsLock() {
                return isLock;
            }

            public int getPhase() {
                return phase;
            }

            public String getTag() {
                return tag;
            }

            public int getContainsVideo() {
                return containsVideo;
            }
        }
    }

    /**
     * Preview of a subject whose subjectTime and previewTime are kept as strings, not as numeric
     * timestamps.
     */
    public static class PreviewBean {
        private long subjectId;
        private String subjectName;
        private String frontCover;
        private String subjectTime;
        private String previewTime;

        public long getSubjectId() {
            return subjectId;
        }

        public String getSubjectName() {
            return subjectName;
        }

        public String getFrontCover() {
            return frontCover;
        }

        public String getSubjectTime() {
            return subjectTime;
        }

        public String getPreviewTime() {
            return previewTime;
        }
    }
}
