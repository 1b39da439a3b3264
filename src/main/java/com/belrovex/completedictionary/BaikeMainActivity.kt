/*
 * Serves as the app's entry screen: it hosts the home fragment, starts a background fetch of all
 * app config, and makes a second config request that decides which startup dialog appears. When
 * that request succeeds, showDialogForceGuide either shows a dialog linking to the app market or
 * falls back to the privacy dialog; when it fails, the privacy dialog is shown directly. The
 * privacy dialog is skipped once the agreement flag has been saved. Declining either dialog
 * finishes the activity. The pending config subscription is disposed in onDestroy, so no dialog is
 * built after the activity is gone.
 */
package com.belrovex.completedictionary

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.belrovex.completedictionary.config.BaikeApp
import com.belrovex.completedictionary.config.BaikeConfigMgr
import com.belrovex.completedictionary.track.TrackerSkipMarket
import com.dorrotor.base_lib.base.BaseActivity
import com.dorrotor.base_lib.constant.NgmmConstant
import com.dorrotor.base_lib.link.H5LinkSkipper
import com.dorrotor.base_lib.tracker.sensordata.SensorsDataMgr
import com.dorrotor.base_lib.utils.SharePreferenceUtils
import com.dorrotor.base_lib.widget.DialogOnClickListener

/**
 *@Description 入口Activity
 */
@Route(path = "/app/MainHomeActivity")
class BaikeMainActivity : BaseActivity() {

    var privacyDialog: BaikeNormalDialog? = null
    var forceGuideDialog: BaikeNormalDialog? = null
    private var disposeConfig: (() -> Unit)? = null

    override fun useDefaultToolBarStyle(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_baike_main)
        SensorsDataMgr.getInstance().trackInstallation()
        // The fragment is added only on first creation. On recreation the fragment manager
        // restores the tagged fragment, and adding it again would stack a second copy in R.id.fl.
        if (savedInstanceState == null) {
            val fragment = BaikeMainFragment()
            val fragmentManager = supportFragmentManager.beginTransaction()
            fragmentManager.add(R.id.fl, fragment, "childFragment")
            fragmentManager.commitAllowingStateLoss()
        }
        // This call is fire-and-forget and separate from the keyed request below; each makes its
        // own network call.
        BaikeConfigMgr().fetchAppConfig()
        //检查是否为线上版本，获取线上应用市场地址，获取弹窗文字,决定是否需要显示弹窗
        val configSubscription = BaikeConfigMgr().getAppConfigure().subscribe({
            // This always leads to one dialog attempt, because showDialogForceGuide hands off to
            // the privacy dialog whenever the force guide is off.
            showDialogForceGuide(it)
        }, { err ->
            showDialogAgreementProvacy()
        })
        // The lambda holds the subscription so onDestroy can cancel a response that arrives after
        // the activity is gone.
        disposeConfig = { configSubscription.dispose() }
        // A push's tap opens the home with the page to show (none when started from the launcher).
        H5LinkSkipper.newInstance().skip(intent.getStringExtra(NgmmConstant.EXTRA_NOTIFICATION_PAGE))
    }

    override fun onDestroy() {
        // Disposing before super.onDestroy stops a late config result from calling the dialog
        // methods on a destroyed activity.
        disposeConfig?.invoke()
        disposeConfig = null
        super.onDestroy()
    }

   private fun showDialogForceGuide(app: BaikeApp) {
        // If the server has not enabled the guide, the user still sees the privacy dialog. That
        // dialog checks isFinishing again, so nothing is shown while finishing.
        if (!app.openDialog || isFinishing) {
            showDialogAgreementProvacy()
            return
        }
        val forceGuideBuilder = BaikeNormalDialog.Builder(this)
        forceGuideBuilder
            .setLayoutId(R.layout.base_widget_dialog_guide)
            .setHeight(0.24f)
            .setWidth(0.8f)
            .setTitleText(if (app.dialogtitle == "") getString(R.string.dialog_title) else app.dialogtitle)
            .setTitleVisible(true)
            .setTitleTextColor(R.color.base_222222)
            .setShowAgreement(false)
            .setContentText(if (app.dialogcontent == "") getString(R.string.dialog_content) else app.dialogcontent)
            .setContentTextColor(R.color.base_666666)
            .setContentTextSize(15)
            .setSingleMode(false)
            .setLeftButtonTextColor(R.color.base_whiteFFF)
            .setLeftButtonText(getString(R.string.btn_agree))
            .setRightButtonTextColor(R.color.base_black000)
            .setRightButtonText(getString(R.string.btn_disagree))
            .setCanceledOnTouchOutside(false)
            .setCanceled(false)
            .setOnclickListener(object : DialogOnClickListener() {
                override fun clickLeftButton(view: View) {
                    // The click is tracked first, then the market URL is opened with an implicit
                    // ACTION_VIEW intent.
                    TrackerSkipMarket.clickEvent(getString(R.string.btn_agree), app.marketurl)
                    val uri = Uri.parse(app.marketurl)
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    startActivity(intent)
                }

                override fun clickRightButton(view: View) {
                    TrackerSkipMarket.clickEvent(getString(R.string.btn_disagree), app.marketurl)
                    // Refusing the guide closes the entry screen through the same path as
                    // declining the privacy agreement.
                    cancelAgreement(forceGuideDialog)
                }
            }).build()
        // The listeners read this field when clicked, not when built, so they get the dialog
        // assigned here.
        forceGuideDialog = BaikeNormalDialog(forceGuideBuilder)
        // The view is tracked right before show, once per dialog built.
        TrackerSkipMarket.browseDialog(app.marketurl)
        forceGuideDialog?.show()
    }

    private fun showDialogAgreementProvacy() {
        // Once agreeAgreement has stored true, later launches return here without building the
        // dialog.
        if (SharePreferenceUtils.BaikeApp.getAgreement() || isFinishing) {
            return
        }
        val privacyBuild = BaikeNormalDialog.Builder(this)
        privacyBuild
            .setLayoutId(R.layout.base_widget_dialog_normal)
            .setHeight(0.24f)
            .setWidth(0.8f)
            .setTitleText("用户协议及隐私政策")
            .setTitleVisible(true)
            .setTitleTextColor(R.color.base_222222)
            .setShowAgreement(true)
            .setContentTextColor(R.color.base_666666)
            .setContentTextSize(15)
            .setSingleMode(false)
            .setLeftButtonTextColor(R.color.base_222222)
            .setLeftButtonText("不同意")
            .setRightButtonTextColor(R.color.base_FF2266)
            .setRightButtonText("同意")
            .setCanceledOnTouchOutside(false)
            .setCanceled(false)
            .setOnclickListener(object : DialogOnClickListener() {
                override fun clickLeftButton(view: View) {
                    cancelAgreement(privacyDialog)
                }

                override fun clickRightButton(view: View) {
                    agreeAgreement(privacyDialog)
                }
            }).build()
        // The click listeners pass this field to agree or cancel, which is why it is set before
        // show.
        privacyDialog = BaikeNormalDialog(privacyBuild)
        privacyDialog?.show()
    }

    private fun agreeAgreement(dialog: BaikeNormalDialog?) {
        dialog?.dismiss()
        // Storing the flag is what lets showDialogAgreementProvacy skip the dialog from then on.
        SharePreferenceUtils.BaikeApp.setAgreement(true)
    }

    private fun cancelAgreement(dialog: BaikeNormalDialog?) {
        dialog?.dismiss()
        finish()
    }

}
