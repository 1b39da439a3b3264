/*
 * Decides from the app config whether to show a non-cancelable privacy-agreement update dialog,
 * shows it, and records the user's answer. The companion's checkShowPrivacyDialog parses the
 * agreement config and compares its version with the one saved in DBManager. It then either calls
 * the listener's onCheckNotShow or builds the dialog through showPrivacyDialog. The dialog builds
 * the agreement text with two clickable links and wires the agree and disagree buttons. Agreeing
 * saves a shown flag and the version that the next check compares against, then notifies the
 * listener; disagreeing closes the app.
 */
package com.dorrotor.base_lib.widget.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.gyf.barlibrary.ImmersionBar
import com.jakewharton.rxbinding2.view.RxView
import com.dorrotor.base_lib.R
import com.dorrotor.base_lib.constant.AppUrlAddress
import com.dorrotor.base_lib.database.DBManager
import com.dorrotor.base_lib.tracker.Tracker
import com.dorrotor.base_lib.tracker.bean.common.CommonAppElementClickBean
import com.dorrotor.base_lib.utils.ARouterEx
import com.dorrotor.base_lib.utils.ActivityUtils
import com.dorrotor.base_lib.utils.JSONUtils
import com.dorrotor.base_lib.utils.LoginUtils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * agreementVersion is only stored when the user taps agree, so it becomes the baseline for the
 * next checkShowPrivacyDialog call.
 */
class UserPrivacyDialog(
    val mContext: Context,
    val listener: OnAgreementAgreeListener?,
    val agreementVersion: Long,
) : Dialog(mContext, R.style.UserPrivacyDialogStyle) {

    companion object {

        /**
         * DBManager keys: a flag set once the user has agreed, and the agreement version saved
         * alongside it.
         */
        const val USER_PRIVACY_HAS_SHOW_DIALOG = "user_privacy_has_show_dialog"
        const val USER_PRIVACY_AGREEMENT_UPDATE_VERSION =
            "user_privacy_agreement_update_version"

        /**
         * Every early exit calls onCheckNotShow, so callers waiting on the listener continue when
         * the config is missing, empty or unparsable.
         */
        fun checkShowPrivacyDialog(mContext: Context, listener: OnAgreementAgreeListener?) {
            val appConfig = LoginUtils.getAppConfig()
            if (null == appConfig) {
                listener?.onCheckNotShow()
                return
            }
            val agreementConfig: String? = appConfig.agreementConfig
            if (agreementConfig.isNullOrEmpty()) {
                listener?.onCheckNotShow()
                return
            }
            val agreeConfigItems: List<AgreeConfigItem?>? =
                JSONUtils.parseArray(agreementConfig, AgreeConfigItem::class.java)
            if (agreeConfigItems.isNullOrEmpty()) {
                listener?.onCheckNotShow()
                return
            }
            // Only the first item whose appName matches is used; if none matches, agreeConfigItem
            // is null.
            val agreeConfigItem: AgreeConfigItem? =
                agreeConfigItems.firstOrNull { it?.appName == "育儿大全" }
            val currentAgreementVersion = agreeConfigItem?.version
            // The flag is written only in the agree handler, so it being true means an earlier
            // version was accepted on this device.
            if (DBManager.getInstance()
                    .getBoolean(USER_PRIVACY_HAS_SHOW_DIALOG)
            ) {//当前设备弹过隐私协议更新提醒弹窗
                // Example: saved version 3 and config version 4 with isPop 1 shows the dialog; the
                // same versions with isPop 0, or config version 3, skip it.
                val dbAgreementVersion: Long =
                    DBManager.getInstance().getLong(USER_PRIVACY_AGREEMENT_UPDATE_VERSION)
                if (null == agreeConfigItem || agreeConfigItem.version <= dbAgreementVersion || agreeConfigItem.isPop != 1) {//弹框为null || 当前隐私协议版本小于等于前隐私协议版本 || isPop不为1 => 弹框数据无变化，不弹隐私协议更新弹框
                    listener?.onCheckNotShow()
                } else {
                    showPrivacyDialog(mContext, listener, agreeConfigItem.version)
                }
            } else {
                // Without a saved flag the dialog is shown even when isPop is not 1 or no matching
                // item exists; the version then falls back to today's date as a yyyyMMdd number.
                showPrivacyDialog(
                    mContext,
                    listener,
                    currentAgreementVersion ?: formatToYYMMDD(System.currentTimeMillis())
                )
            }
        }

        /**
         * If the passed context is destroyed, the current top activity hosts the dialog instead;
         * when that is missing or destroyed too, nothing is shown and the listener is not called.
         */
        private fun showPrivacyDialog(
            mContext: Context,
            listener: OnAgreementAgreeListener?,
            agreementVersion: Long,
        ) {
            if (ActivityUtils.isDestroy(mContext)) {
                val topActivity = ActivityUtils.getTopActivity() ?: return
                if (ActivityUtils.isDestroy(topActivity)) return
                UserPrivacyDialog(topActivity, listener, agreementVersion).show()
            } else {
                UserPrivacyDialog(mContext, listener, agreementVersion).show()
            }
        }

        /**
         * The day formatted as yyyyMMdd is parsed into one eight-digit Long, so later days compare
         * larger; any exception yields 0.
         */
        private fun formatToYYMMDD(milliseconds: Long): Long {
            return try {
                val sdf = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
                val date = Date(milliseconds)
                sdf.format(date).toLong()
            } catch (e: Exception) {
                e.printStackTrace()
                0
            }
        }
    }

    /**
     * Created only when the dialog is hosted by an Activity, and released on dismiss.
     */
    var immersionBar: ImmersionBar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.base_layout_user_privacy_dialog)
        // Back press and outside taps cannot close the dialog, so only the agree or disagree
        // buttons end it.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        initWindow()
        initView()
        initListener()

        try {
            if (mContext is Activity) {
                immersionBar = ImmersionBar.with(mContext, this)
                immersionBar?.init()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Destroying the immersion bar on dismiss keeps it from outliving the dialog.
        setOnDismissListener {
            immersionBar?.destroy()
            immersionBar = null
        }
    }

    private fun initWindow() {
    }

    private var lastClick: Long = 0
    /**
     * Example: a click at t passes and stores t, one at t+500 ms returns false, one at t+1000 ms
     * passes because the check is strictly less than one second.
     */
    fun checkLastClick(): Boolean {
        val currentTs = System.currentTimeMillis()
        if (currentTs - lastClick < TimeUnit.SECONDS.toMillis(1)) {
            return false
        }
        lastClick = currentTs
        return true
    }

    fun initView() {
        //处理span摘要
        val agreement = ("感谢您对育儿大全育儿一直以来的信任！我们依据最新的监管要求更新了" + "《用户协议》" + "和" + "《隐私政策》" + "，特向您说明如下：" + "\n\n"
                + "1、为向您提供交易和学习相关基本功能，我们会收集、使用必要的信息；" + "\n\n"
                + "2、为保障您的账号与使用安全，您需要授权我们获取您的设备权限，您有权拒绝或取消授权，取消后将不影响您继续使用我们提供的其他服务；" + "\n\n"
                + "3、我们会采取业界先进的安全措施保护您的信息安全；" + "\n\n"
                + "4、未经您同意，我们不会从第三方处获取、共享或向其提供您的信息；" + "\n\n"
                + "5、您可以查询、更正、删除您的个人信息，我们也提供账号注销的渠道。")
        // Spans use fixed character offsets: 32 to 38 covers the six-character first title, and
        // from/to cover six characters counted back from the end, so any edit to the text must
        // update these numbers.
        val agreementSS = SpannableString(agreement)
        // 《隐私政策》 sits right before the last 206 characters
        val from: Int = agreementSS.length - 206 - 6
        val to: Int = agreementSS.length - 206
        agreementSS.setSpan(
            ForegroundColorSpan(Color.parseColor("#12B4C7")),
            32,
            38,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        agreementSS.setSpan(
            ForegroundColorSpan(Color.parseColor("#12B4C7")),
            from,
            to,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // Each link checks checkLastClick and logs a tracker event before opening its page.
        agreementSS.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                if (!checkLastClick()) return
                val clickBean = CommonAppElementClickBean.Builder()
                    .elementName("用户协议")
                    .pageTitle(PAGE_NAME)
                    .pageName(PAGE_TITLE)
                Tracker.App.appElementClick(clickBean)
                ARouterEx.Base.skipToAgreementActivity(
                    "http://www.agreement.example/agreement.html", "用户协议"
                ).navigation(mContext)
            }

            // Removes the default underline so the link only shows the colour set by the
            // ForegroundColorSpan.
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }
        }, 32, 38, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        agreementSS.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                if (!checkLastClick()) return
                val clickBean = CommonAppElementClickBean.Builder()
                    .elementName("隐私政策")
                    .pageTitle(PAGE_NAME)
                    .pageName(PAGE_TITLE)
                Tracker.App.appElementClick(clickBean)
                // The privacy link opens the URL from AppUrlAddress in the general web page, while
                // the user agreement link opens a fixed URL in the agreement activity.
                ARouterEx.Base.skipToNormalWebPage(
                    AppUrlAddress.getUserPrivacy()
                ).navigation(mContext)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }
        }, from, to, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        val tvAgreement = findViewById<TextView>(R.id.tv_agreement)
        // LinkMovementMethod is needed for the ClickableSpans to receive taps; the transparent
        // highlight hides the tap highlight on the link.
        tvAgreement.movementMethod = LinkMovementMethod.getInstance()
        findViewById<TextView>(R.id.tv_agreement).text = agreementSS
        findViewById<TextView>(R.id.tv_agreement).highlightColor =
            ContextCompat.getColor(mContext, R.color.base_transparent)
    }

    fun initListener() {
        // throttleFirst ignores further taps for one second after the first, so the consent is
        // saved and the listener is called once per burst.
        RxView.clicks(findViewById<TextView>(R.id.tv_agree)).throttleFirst(1, TimeUnit.SECONDS)
            .subscribe({
                val clickBean = CommonAppElementClickBean.Builder()
                    .elementName("同意并开始使用")
                    .pageTitle(PAGE_NAME)
                    .pageName(PAGE_TITLE)
                Tracker.App.appElementClick(clickBean)
                // Saving the flag and version before notifying the listener means a check started
                // from the callback already sees the new version.
                DBManager.getInstance().save(USER_PRIVACY_HAS_SHOW_DIALOG, true)
                DBManager.getInstance()
                    .save(USER_PRIVACY_AGREEMENT_UPDATE_VERSION, agreementVersion)
                listener?.onAgreementAgree()
                dismiss()
            }, { it.printStackTrace() })
        // Declining saves nothing, so the dialog appears again on the next check.
        RxView.clicks(findViewById<TextView>(R.id.tv_disagree)).throttleFirst(1, TimeUnit.SECONDS)
            .subscribe({
                val clickBean = CommonAppElementClickBean.Builder()
                    .elementName("不同意并退出")
                    .pageTitle(PAGE_NAME)
                    .pageName(PAGE_TITLE)
                Tracker.App.appElementClick(clickBean)
                //未同意隐私协议更新由弹窗，直接关掉app
                ActivityUtils.closeApp()
            }, { it.printStackTrace() })
    }

    /**
     * Exactly one callback fires per check that ends: onAgreementAgree after consent,
     * onCheckNotShow when no dialog is needed.
     */
    interface OnAgreementAgreeListener {

        fun onAgreementAgree()

        fun onCheckNotShow()
    }

    /**
     * Logs a page view each time the dialog is shown.
     */
    override fun show() {
        super.show()
        Tracker.App.APPPageView(PAGE_NAME, PAGE_TITLE)
    }
}

private const val PAGE_NAME = "隐私协议更新提醒页"

private const val PAGE_TITLE = "隐私协议更新提醒页"
