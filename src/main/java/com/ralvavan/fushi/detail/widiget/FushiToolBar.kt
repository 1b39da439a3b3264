/*
 * A detail-page toolbar that inflates its own layout and hands the back, share and collect
 * buttons, title and distribution tag to callers as fields. Hosts call setStyle to switch button
 * backgrounds between the expanded and collapsed looks, and setListener to wire up clicks.
 * setCollectStyle and setDistTagStyle then reflect state by toggling the collect button's selected
 * flag and the tag's visibility.
 */
package com.ralvavan.fushi.detail.widiget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.jakewharton.rxbinding2.view.RxView
import com.ralvavan.fushi.R
import java.util.concurrent.TimeUnit

class FushiToolBar : RelativeLayout {

    var ivBack: ImageView
    var ivShare: ImageView
    val tvTitle: TextView
    val ivCollect: ImageView
    val distTag: ImageView

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attr: AttributeSet?) : this(context, attr,-1)
    /**
     * The one- and two-argument constructors both end here, passing -1 as defStyleAttr.
     */
    constructor(context: Context, attr: AttributeSet?, defStyleAttr: Int) : super(context, attr, defStyleAttr) {
        View.inflate(getContext(), R.layout.fushi_widget_detail_toolbar, this)

        ivBack = findViewById(R.id.iv_back_widget_detail_toolbar)
        ivShare = findViewById(R.id.iv_share_widget_detail_toolbar)
        tvTitle = findViewById(R.id.tv_title_widget_fushi_detail_toolbar)
        ivCollect = findViewById(R.id.iv_collect_widget_detail_toolbar)
        distTag = findViewById(R.id.base_distribution_tag_text)

        // INVISIBLE rather than GONE keeps the collect button's space in the layout, so the other
        // views do not shift.
        ivCollect.visibility = View.INVISIBLE
    }

    /**
     * Passing true picks the grey-background drawables; passing false picks the borderless
     * variants.
     */
    fun setStyle(isExpand: Boolean) {
        ivBack.background = resources.getDrawable(if (isExpand) R.drawable.fushi_back_grey_bg else R.drawable.fushi_back_no_bg)
        ivShare.background = resources.getDrawable(if (isExpand) R.drawable.fushi_share_grey_bg else R.drawable.fushi_share_no_bg)
        ivCollect.background = resources.getDrawable(if (isExpand) R.drawable.fushi_selector_detail_title_collect else R.drawable.fushi_selector_detail_title_collect_border)
    }

    fun setListener(backListener: View.OnClickListener, shareListener: View.OnClickListener, collectListener: () -> Unit) {
        ivBack.setOnClickListener(backListener)
        ivShare.setOnClickListener(shareListener)

        // throttleFirst passes only the first collect click in each one-second window, so rapid
        // taps run collectListener once, and errors are printed.
        RxView.clicks(ivCollect)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe({
                    collectListener.invoke()
                }, { it.printStackTrace() })

    }

    /**
     * The selected flag is the state that a selector background, such as the one setStyle applies,
     * can draw differently.
     */
    fun setCollectStyle(isCollect: Boolean) {
        ivCollect.isSelected = isCollect
    }
    fun setDistTagStyle(showDist: Boolean) {
        distTag.visibility = if (showDist) View.VISIBLE else View.GONE
    }
}
