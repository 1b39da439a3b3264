/*
 * Shows a title and a long text from two string resources, with a back arrow that finishes the
 * page. PrivacyActivity overrides the two resource ids to show another document on the same
 * layout.
 */
package com.belrovex.completedictionary.setting

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.belrovex.completedictionary.R
import com.dorrotor.base_lib.base.BaseActivity

/**
 * The user agreement of the app, opened through ARouterEx.BaikeApp.
 */
@Route(path = "/baikeApp/agreement")
open class AgreementActivity : BaseActivity() {

    /**
     * String resource ids read in onCreate after construction, so the values PrivacyActivity
     * overrides are already set by then.
     */
    protected open val titleText = R.string.about_us_user_agreement
    protected open val contentText = R.string.baike_agreement_content

    override fun useDefaultToolBarStyle(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_baike_agreement)
        val title = findViewById<View>(R.id.tv_agreement_title) as TextView
        title.setText(titleText)
        val content = findViewById<View>(R.id.tv_agreement_content) as TextView
        content.setText(contentText)
        val back = findViewById<View>(R.id.iv_agreement_back) as ImageView
        back.setOnClickListener {
            finish()
        }
    }
}
