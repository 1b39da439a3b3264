/*
 * Builds a two-button dialog from a Builder's settings. The constructor inflates the layout, fills
 * the title, content and buttons, and sizes the window, so the Builder must be complete before
 * BaikeNormalDialog(builder) runs; later Builder changes have no effect. Button taps go only to
 * the Builder's listener, and show and dismiss check the activity's and the dialog's state first.
 */
package com.belrovex.completedictionary

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.dorrotor.base_lib.utils.ARouterEx
import com.dorrotor.base_lib.widget.DialogOnClickListener

/**
 * Title, content and two buttons in the layout the builder names. Width and height are fractions
 * of the screen. With the agreement shown, the content is the agreement text whose two titles open
 * the user agreement and the privacy policy.
 */
class BaikeNormalDialog(private val builder: Builder) {

    /**
     * Created against the Builder's activity, which also supplies the inflater, colors and
     * strings.
     */
    private val dialog: Dialog = Dialog(builder.activity)

    init {
        val activity = builder.activity
        // Must come before setContentView, because Android rejects window features requested after
        // content is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Inflated with no parent, so the size attributes on the layout's root are dropped. The
        // window size set at the end of init takes their place.
        val view = LayoutInflater.from(activity).inflate(builder.layoutId, null)
        dialog.setContentView(view)
        dialog.setCancelable(builder.canceled)
        dialog.setCanceledOnTouchOutside(builder.canceledOnTouchOutside)

        // The layout must contain these four ids as TextViews. A missing id gives null, and the
        // cast then throws.
        val title = view.findViewById<View>(R.id.dialog_normal_title) as TextView
        title.visibility = if (builder.titleVisible) View.VISIBLE else View.GONE
        title.text = builder.titleText
        // titleTextColor holds a color resource id, not a color value. getColor resolves it and
        // throws if the id does not exist.
        title.setTextColor(ContextCompat.getColor(activity, builder.titleTextColor))

        val content = view.findViewById<View>(R.id.dialog_normal_content) as TextView
        content.setTextColor(ContextCompat.getColor(activity, builder.contentTextColor))
        // The size is in scaled pixels, so it follows the user's font scale. The default of 15
        // gives 15sp.
        content.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.contentTextSize.toFloat())
        if (builder.showAgreement) {
            content.text = agreementText()
            // Without LinkMovementMethod, taps on the ClickableSpans from agreementText would
            // never reach onClick.
            content.movementMethod = LinkMovementMethod.getInstance()
            // Stops a pressed link from drawing a colored highlight box behind it.
            content.highlightColor = Color.TRANSPARENT
        } else {
            content.text = builder.contentText
        }

        val left = view.findViewById<View>(R.id.dialog_normal_leftbtn) as TextView
        left.text = builder.leftButtonText
        left.setTextColor(ContextCompat.getColor(activity, builder.leftButtonTextColor))
        // With no listener set, a tap does nothing. The dialog is not dismissed here, so it stays
        // open unless the listener calls dismiss.
        left.setOnClickListener { builder.onclickListener?.clickLeftButton(it) }

        val right = view.findViewById<View>(R.id.dialog_normal_rightbtn) as TextView
        right.text = builder.rightButtonText
        right.setTextColor(ContextCompat.getColor(activity, builder.rightButtonTextColor))
        right.setOnClickListener { builder.onclickListener?.clickRightButton(it) }
        // Single mode keeps the left button only.
        right.visibility = if (builder.singleMode) View.GONE else View.VISIBLE

        // Skipped when the dialog has no window. The transparent background removes the default
        // dialog frame, so only the layout's own background shows.
        dialog.window?.let { window ->
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val metrics = activity.resources.displayMetrics
            val params = window.attributes
            // The fraction is multiplied by the screen size in pixels: width 0.8 on a 1080-pixel
            // screen gives 864. toInt drops any fraction, and the Builder's default of 0f gives 0.
            params.width = (metrics.widthPixels * builder.width).toInt()
            params.height = (metrics.heightPixels * builder.height).toInt()
            window.attributes = params
        }
    }

    /**
     * Loads the agreement text and turns the user-agreement and privacy titles in it into
     * base_FF2266 links. A title that is absent from the text stays plain.
     */
    private fun agreementText(): SpannableString {
        val activity = builder.activity
        val text = activity.getString(R.string.dialog_agreement_content)
        val spannable = SpannableString(text)
        val linkColor = ContextCompat.getColor(activity, R.color.base_FF2266)
        linkSpan(spannable, activity.getString(R.string.dialog_agreement_user), linkColor) {
            ARouterEx.BaikeApp.skipToAgreement().navigation(activity)
        }
        linkSpan(spannable, activity.getString(R.string.dialog_agreement_privacy), linkColor) {
            ARouterEx.BaikeApp.skipToPrivacy().navigation(activity)
        }
        return spannable
    }

    /**
     * Spans only the first occurrence of link, and leaves the text unchanged if link is absent.
     * For a link of length 6 found at index 10, the span covers characters 10 up to, but not
     * including, 16.
     */
    private fun linkSpan(spannable: SpannableString, link: String, color: Int, open: () -> Unit) {
        val start = spannable.indexOf(link)
        if (start < 0) {
            return
        }
        // A tap runs open, and the text is drawn in color without the underline that ClickableSpan
        // draws by default.
        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                open()
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = color
                ds.isUnderlineText = false
            }
        }, start, start + link.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    fun show() {
        // Showing a dialog over an activity whose window is going away can fail, so the call is
        // skipped while the activity is finishing.
        if (!builder.activity.isFinishing) {
            dialog.show()
        }
    }

    fun dismiss() {
        if (dialog.isShowing) {
            dialog.dismiss()
        }
    }

    /**
     * Collects the dialog's settings. Each setter returns the Builder for chaining and is the only
     * way to change its property. Color fields hold color resource ids.
     */
    class Builder(val activity: Activity) {
        var layoutId: Int = R.layout.base_widget_dialog_normal
            private set
        var height: Float = 0f
            private set
        var width: Float = 0f
            private set
        var titleText: String = ""
            private set
        var titleVisible: Boolean = true
            private set
        var titleTextColor: Int = R.color.base_222222
            private set
        var showAgreement: Boolean = false
            private set
        var contentText: String = ""
            private set
        var contentTextColor: Int = R.color.base_666666
            private set
        var contentTextSize: Int = 15
            private set
        var singleMode: Boolean = false
            private set
        var leftButtonText: String = ""
            private set
        var leftButtonTextColor: Int = R.color.base_222222
            private set
        var rightButtonText: String = ""
            private set
        var rightButtonTextColor: Int = R.color.base_222222
            private set
        var canceledOnTouchOutside: Boolean = true
            private set
        var canceled: Boolean = true
            private set
        var onclickListener: DialogOnClickListener? = null
            private set

        fun setLayoutId(layoutId: Int): Builder { this.layoutId = layoutId; return this }

        fun setHeight(height: Float): Builder { this.height = height; return this }

        fun setWidth(width: Float): Builder { this.width = width; return this }

        fun setTitleText(titleText: String): Builder { this.titleText = titleText; return this }

        fun setTitleVisible(titleVisible: Boolean): Builder { this.titleVisible = titleVisible; return this }

        fun setTitleTextColor(titleTextColor: Int): Builder { this.titleTextColor = titleTextColor; return this }

        fun setShowAgreement(showAgreement: Boolean): Builder { this.showAgreement = showAgreement; return this }

        fun setContentText(contentText: String): Builder { this.contentText = contentText; return this }

        fun setContentTextColor(contentTextColor: Int): Builder { this.contentTextColor = contentTextColor; return this }

        fun setContentTextSize(contentTextSize: Int): Builder { this.contentTextSize = contentTextSize; return this }

        fun setSingleMode(singleMode: Boolean): Builder { this.singleMode = singleMode; return this }

        fun setLeftButtonText(leftButtonText: String): Builder { this.leftButtonText = leftButtonText; return this }

        fun setLeftButtonTextColor(leftButtonTextColor: Int): Builder { this.leftButtonTextColor = leftButtonTextColor; return this }

        fun setRightButtonText(rightButtonText: String): Builder { this.rightButtonText = rightButtonText; return this }

        fun setRightButtonTextColor(rightButtonTextColor: Int): Builder { this.rightButtonTextColor = rightButtonTextColor; return this }

        fun setCanceledOnTouchOutside(canceledOnTouchOutside: Boolean): Builder { this.canceledOnTouchOutside = canceledOnTouchOutside; return this }

        fun setCanceled(canceled: Boolean): Builder { this.canceled = canceled; return this }

        fun setOnclickListener(onclickListener: DialogOnClickListener): Builder { this.onclickListener = onclickListener; return this }

        /** Ends the chain; the dialog is made by BaikeNormalDialog(builder). */
        fun build(): Builder = this
    }
}
