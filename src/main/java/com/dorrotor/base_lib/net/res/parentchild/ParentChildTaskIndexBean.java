/*
 * Read-only holder of a title and course id, with a nested TaskBean describing one task. A
 * TaskBean carries an audio flag, lore and source ids, a title, detail text, a content id, a
 * duration and a cover. The outer class declares no field of type TaskBean, so the two are linked
 * only by nesting.
 */
package com.dorrotor.base_lib.net.res.parentchild;

public class ParentChildTaskIndexBean {
    private String title;
    private long courseId;

    public String getTitle() {
        return title;
    }

    public long getCourseId() {
        return courseId;
    }

    public static class TaskBean {
        private boolean audio;
        private long loreId;
        private String title;
        private String detail;
        private long sourceId;
        private String contentId;
        private String duration;
        private String frontCover;

        /**
         * The boolean getter uses the is-prefix, so the property reads as audio rather than
         * isAudio.
         */
        public boolean isAudio() {
            return audio;
        }

        public long getLoreId() {
            return loreId;
        }

        public String getTitle() {
            return title;
        }

        public String getDetail() {
            return detail;
        }

        public long getSourceId() {
            return sourceId;
        }

        public String getContentId() {
            return contentId;
        }

        public String getDuration() {
            return duration;
        }

        public String getFrontCover() {
            return frontCover;
        }
    }
}
