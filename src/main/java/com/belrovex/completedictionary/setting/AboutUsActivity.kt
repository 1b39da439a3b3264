/*
 * Shows the "about us" screen. After the layout is inflated, initView fills the version label and
 * wires each row: the agreement and privacy rows open ARouterEx routes, the feedback row opens a
 * survey in a generic web page, and the back icon finishes the activity.
 */
package com.belrovex.completedictionary.setting

import android.os.Bundle
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.belrovex.completedictionary.R
import com.dorrotor.base_lib.base.BaseActivity
import com.dorrotor.base_lib.utils.ARouterEx
import com.dorrotor.base_lib.utils.AppUtils

/**
 * 关于我们
 */
class AboutUsActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about_us)
        // initView has to run after setContentView, because findViewById finds nothing before the
        // layout is set, and the click-listener calls would then throw.
        initView()
    }

    override fun useDefaultToolBarStyle(): Boolean {
        return true
    }

    private fun initView() {
        findViewById<RelativeLayout>(R.id.rv_person_about_us_user_agreement).setOnClickListener {
            ARouterEx.BaikeApp.skipToAgreement().navigation()
        }

        findViewById<ImageView>(R.id.iv_person_about_us_back).setOnClickListener {
            finish()
        }

        findViewById<TextView>(R.id.tv_app_version_code).run {
            text = "版本 V ${AppUtils.getAppVersionName(this@AboutUsActivity)}"
        }

        findViewById<RelativeLayout>(R.id.rv_person_about_us_user_privacy).setOnClickListener {
            ARouterEx.BaikeApp.skipToPrivacy().navigation()
        }

        findViewById<RelativeLayout>(R.id.rv_person_about_us_feed_back).setOnClickListener {
            // This route is passed the activity as its navigation context, unlike the agreement
            // and privacy routes, which call navigation() with no argument.
            ARouterEx.Base
                .skipToNormalWebPage("https://www.wjx.top/jq/68312596.aspx")
                .navigation(this)
        }
    }
}
