/*
 * A full-width renewal banner. bindData stores the bean, works out a height for screen width and
 * the bean's image, and loads that image into the tip view. A tap anywhere on the layout records a
 * popup click and opens the bean's app link. Both lateinit fields are read unchecked, so
 * onFinishInflate must run before bindData, and bindData before any tap.
 */
package com.ralvavan.niangaomama.micropage.widget

import android.content.Context
import android.util.AttributeSet

import com.dorrotor.base_lib.exposure.view.ExImageView
import com.dorrotor.base_lib.exposure.view.ExRelativeLayout
import com.dorrotor.base_lib.link.H5LinkSkipper
import com.dorrotor.base_lib.tracker.Tracker
import com.dorrotor.base_lib.tracker.bean.common.CommonPopupClickBean
import com.dorrotor.base_lib.utils.AliOssPhotoUtils
import com.dorrotor.base_lib.utils.MicroViewUtil
import com.dorrotor.base_lib.utils.ScreenUtils
import com.dorrotor.base_lib.utils.glide.GlideApp
import com.ralvavan.niangaomama.library.R
import com.ralvavan.niangaomama.micropage.component.renewmember.MicroReNewInnerBean

class MicroGroupReNewMemberView @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null,
            defStyleAttr: Int = -1)
    : ExRelativeLayout(context, attrs, defStyleAttr) {

        /**
         * Set only in onFinishInflate, so the view must come from XML inflation; built in code,
         * this stays unset and bindData throws.
         */
        lateinit var mImgTip : ExImageView
        lateinit var mMicroReNewInnerBean: MicroReNewInnerBean

        init {
            // The listener covers the whole layout and reads mMicroReNewInnerBean, which requires
            // bindData to have run first.
            setOnClickListener {
                //过程：popup+点击
                Tracker.App.popupClick(
                    CommonPopupClickBean.Builder()
                        .popupPosition("微页面")
                        .popupType("会员续费悬浮banner")
                        .elementName("立即续费")
                        .microPageId(mMicroReNewInnerBean.microPageDataId.toString()))
                H5LinkSkipper.newInstance().skip(mMicroReNewInnerBean.appLink)
            }
        }

        override fun onFinishInflate() {
            super.onFinishInflate()
            mImgTip = findViewById(R.id.img_renew_tv_tip)
        }

        fun bindData(microReNewInnerBean: MicroReNewInnerBean) {
            mMicroReNewInnerBean = microReNewInnerBean
            // This height becomes the Glide override height, so the image is decoded at screen
            // width by this height.
            val setAndgetViewHeight = MicroViewUtil.setAndgetViewHeight(this, ScreenUtils.getScreenWidth(), mMicroReNewInnerBean.image)
            GlideApp.with(context)
                .load(AliOssPhotoUtils.limitWidthSize(mMicroReNewInnerBean.image, ScreenUtils.getScreenWidth()))
                .override(ScreenUtils.getScreenWidth(), setAndgetViewHeight)
                .into(mImgTip)
        }
}
