/*
 * Wraps a single BallPulseView as a SmartRefresh pull-down header and centres it inside whatever
 * size the parent gives. Construction creates the child and can read colors and a spinner style
 * from XML, and setPrimaryColors can recolor it later. The refresh layout drives the animation:
 * onStartAnimator starts the balls and onFinish stops them, while the pulling, releasing and state
 * callbacks do nothing.
 */
package com.dorrotor.base_lib.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.ColorUtils
import com.scwang.smartrefresh.layout.api.RefreshHeader
import com.scwang.smartrefresh.layout.api.RefreshKernel
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.constant.SpinnerStyle
import com.scwang.smartrefresh.layout.util.DensityUtil

/**
 * 球冲动头部
 */
class BallPulseHeader @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = -1,
) : ViewGroup(context, attrs, defStyleAttr), RefreshHeader {
    /**
     * Created in initView during construction, so the !! accesses in the later callbacks depend on
     * the constructor having run.
     */
    private var mBallPulseView: BallPulseView? = null
    /**
     * Default spinner style, replaced by the XML attribute when one is given.
     */
    private var mSpinnerStyle = SpinnerStyle.Translate

    init {
        initView(attrs)
    }

    fun initView(attrs: AttributeSet?) {
        mBallPulseView = BallPulseView(context)
        addView(mBallPulseView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        // The header is at least 60dp tall, converted to pixels for the current density.
        minimumHeight = DensityUtil.dp2px(60f)
        // Attributes come from the library's BallPulseFooter styleable; a color of 0 counts as
        // unset, so the view keeps its own default.
        if (attrs != null) {
            val ta =
                context.obtainStyledAttributes(attrs, com.scwang.smartrefresh.layout.R.styleable.BallPulseFooter)
            val primaryColor =
                ta.getColor(com.scwang.smartrefresh.layout.R.styleable.BallPulseFooter_srlPrimaryColor, 0)
            val accentColor = ta.getColor(
                com.scwang.smartrefresh.layout.R.styleable.BallPulseFooter_srlAccentColor, 0
            )
            if (primaryColor != 0) {
                mBallPulseView!!.setAnimatingColor(primaryColor)
            }
            if (accentColor != 0) {
                mBallPulseView!!.setNormalColor(accentColor)
            }
            // The integer is an index into SpinnerStyle.values(); when the attribute is absent,
            // the Translate ordinal is the default, so the style stays unchanged.
            mSpinnerStyle = SpinnerStyle.values()[ta.getInt(
                com.scwang.smartrefresh.layout.R.styleable.BallPulseFooter_srlClassicsSpinnerStyle,
                mSpinnerStyle.ordinal
            )]
            // Releases the TypedArray, which must not be read after this.
            ta.recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The child may use up to the parent's size in each direction, whatever mode the parent
        // specified.
        val widthSpec = MeasureSpec.makeMeasureSpec(
            MeasureSpec.getSize(widthMeasureSpec),
            MeasureSpec.AT_MOST
        )
        val heightSpec = MeasureSpec.makeMeasureSpec(
            MeasureSpec.getSize(heightMeasureSpec),
            MeasureSpec.AT_MOST
        )
        mBallPulseView!!.measure(widthSpec, heightSpec)
        // resolveSize keeps the child's size unless the parent requires another: a 100px child
        // with EXACTLY 1080 gives 1080, and with AT_MOST 1080 gives 100.
        val width = resolveSize(mBallPulseView?.measuredWidth!!, widthMeasureSpec)
        val height = resolveSize(mBallPulseView?.measuredHeight!!, heightMeasureSpec)
        setMeasuredDimension(width, height)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val width = measuredWidth
        val height = measuredHeight
        val ballWidth = mBallPulseView?.measuredWidth!!
        val ballHeight = mBallPulseView?.measuredHeight!!
        // Centres the child: a width of 1080 and a ball width of 100 give left 490 and right 590,
        // and the vertical position is worked out the same way.
        val ll = width / 2 - ballWidth / 2
        val tt = height / 2 - ballHeight / 2
        val rr = ll + ballWidth
        val bb = tt + ballHeight
        mBallPulseView!!.layout(ll, tt, rr, bb)
    }

    override
    fun getSpinnerStyle(): SpinnerStyle {
        return mSpinnerStyle
    }

    override
    fun getView(): View? {
        return this
    }

    override
    fun setPrimaryColors(vararg colors: Int) {
        // With two or more colors, index 0 animates and index 1 is the resting color; further
        // colors are ignored, and an empty call changes nothing.
        if (colors.size > 1) {
            mBallPulseView!!.setNormalColor(colors[1])
            mBallPulseView!!.setAnimatingColor(colors[0])
        } else if (colors.isNotEmpty()) {
            // With one color, the resting color is a fixed color composited over it, while the
            // given color itself animates.
            mBallPulseView!!.setNormalColor(ColorUtils.compositeColors(-0x66000001, colors[0]))
            mBallPulseView!!.setAnimatingColor(colors[0])
        }
    }

    override fun onInitialized(kernel: RefreshKernel?, height: Int, extendHeight: Int) {}
    override fun onPullingDown(
        percent: Float,
        offset: Int,
        headerHeight: Int,
        extendHeight: Int,
    ) {
    }

    override fun onReleasing(percent: Float, offset: Int, headerHeight: Int, extendHeight: Int) {}

    override fun onStartAnimator(layout: RefreshLayout?, height: Int, extendHeight: Int) {
        mBallPulseView!!.startAnim()
    }

    /**
     * Stops the pulse; the returned 0 asks the refresh layout for no extra delay before finishing.
     */
    override fun onFinish(layout: RefreshLayout?, success: Boolean): Int {
        mBallPulseView!!.stopAnim()
        return 0
    }

    override
    fun onStateChanged(
        refreshLayout: RefreshLayout?,
        oldState: RefreshState?,
        newState: RefreshState?,
    ) {
    }
}
