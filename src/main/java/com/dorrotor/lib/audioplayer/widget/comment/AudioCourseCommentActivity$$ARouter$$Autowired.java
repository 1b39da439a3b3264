/*
 * Fills the activity's courseDetailBean field from the launching intent's serializable extra
 * stored under the key "courseDetailBean". The object passed to inject must be an
 * AudioCourseCommentActivity, or the cast throws.
 */
package com.dorrotor.lib.audioplayer.widget.comment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dorrotor.lib.base.component.bean.CourseDetailBean;

public class AudioCourseCommentActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        AudioCourseCommentActivity substitute = (AudioCourseCommentActivity)target;
        // A missing extra leaves the field null. An extra of another type throws
        // ClassCastException.
        substitute.courseDetailBean = (com.dorrotor.lib.base.component.bean.CourseDetailBean) substitute.getIntent().getSerializableExtra("courseDetailBean");
    }
}
