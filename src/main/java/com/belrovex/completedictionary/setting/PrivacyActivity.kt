package com.belrovex.completedictionary.setting

import com.alibaba.android.arouter.facade.annotation.Route
import com.belrovex.completedictionary.R

/**
 * The privacy policy of the app, opened through ARouterEx.BaikeApp: the agreement page with its own texts.
 */
@Route(path = "/baikeApp/privacy")
class PrivacyActivity : AgreementActivity() {

    override val titleText = R.string.about_us_user_privacy
    override val contentText = R.string.baike_privacy_content
}
