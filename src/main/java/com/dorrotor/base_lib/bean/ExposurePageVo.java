/*
 * Public-field holder of page and component name lists and exposure events; ExEvent is a
 * non-static inner class, so creating one needs an enclosing ExposurePageVo instance.
 */
package com.dorrotor.base_lib.bean;

import java.util.List;

public class ExposurePageVo {

    public List<String> page;
    public List<String> component;
    public List<ExEvent> event;

    public class ExEvent {
        public String eventName;
        public float area;
        public float time;
    }

    @Override
    public String toString() {
        return "ExposurePageVo{" +
                "page='" + page + '\'' +
                ", component=" + component +
                ", event=" + event +
                '}';
    }
}
