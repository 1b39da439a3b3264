/*
 * Draws a status overlay over a rounded image: a sold-out badge in a top-left square, or a dark
 * strip along the bottom that carries a low-stock count. The status and count live in fields.
 * setShowCaseStatus stores both, measures the label into stockDescRect and invalidates, while
 * setStatus only stores the status. onDrawForeground reads these fields on every draw, after the
 * superclass's own foreground drawing.
 */
package com.ralvavan.fushi.widget

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue

import com.dorrotor.base_lib.widget.corner.RCImageView
import com.ralvavan.fushi.R

class SolidFoodShowCase : RCImageView {
    /**
     * Status codes matched in onDrawForeground; any other value draws no overlay.
     */
    companion object {
        val NORMAL = 0
        val SOLD_OUT = 1
        val STOCK_LESS = 2
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attribute: AttributeSet?) : this(context, attribute, -1)

    constructor(
        context: Context,
        attribute: AttributeSet?,
        defStyleAttri: Int
    ) : super(context, attribute, defStyleAttri)

    private var status = NORMAL
    private var stockNum = 0
    val textPaint = Paint().apply {
        textSize = dp2px(12f)
        color = Color.parseColor("#FFFFFF")
        isAntiAlias = true
    }
    val textBgPaint = Paint().apply {
        color = Color.parseColor("#88000000")
        isAntiAlias = true
    }
    /**
     * Text bounds of the low-stock label; stays empty until setShowCaseStatus is called with a
     * positive count.
     */
    val stockDescRect = Rect()

    val soldOutBitmap: Bitmap = BitmapFactory.decodeResource(
        resources,
        R.drawable.fushi_supermarket_dialog_showcase_sold_out
    )
    val soldOutPaint = Paint()
    /**
     * Inset of the sold-out badge from the top-left corner, also used to lift the top of the
     * low-stock strip.
     */
    val soldOutPadding = dp2px(4.5f)
    fun getStatus(): Int {
        return status
    }

    fun setStatus(status: Int) {
        this.status = status
    }


    fun getStockDesc(): String {
        return "仅剩" + stockNum + "件"
    }

    override fun onDrawForeground(canvas: Canvas?) {
        super.onDrawForeground(canvas)
        when (status) {
            SOLD_OUT -> {
                // The badge is scaled into a square sized from the height alone: for a 200px-tall
                // view with 9px padding the rect is (9, 9, 191, 191).
                canvas?.drawBitmap(
                    soldOutBitmap,
                    null,
                    RectF(
                        soldOutPadding,
                        soldOutPadding,
                        measuredHeight - soldOutPadding,
                        measuredHeight - soldOutPadding
                    ),
                    soldOutPaint
                )
            }
            STOCK_LESS -> {
                // Integer centring of the measured text: a 300px-wide view with 80px of text
                // starts it at x = 110.
                val textX =
                    (measuredWidth / 2 - stockDescRect.width() / 2).toFloat()
                val textBgHeight = dp2px(4f) + stockDescRect.height()
                // Baseline that centres the font's ascent-to-descent box in a band of textBgHeight
                // ending at the bottom edge.
                val textY =
                    (textBgHeight / 2 + (textPaint.descent() - textPaint.ascent()) / 2
                            - textPaint.descent() + measuredHeight - textBgHeight)
                // The background starts soldOutPadding above the text band; with height 200, a
                // 32px band and 9px padding it covers y 159 to 200 across the full width.
                val textBgTop = (measuredHeight - textBgHeight.toInt() - soldOutPadding).toInt()
                canvas?.drawRect(Rect(0, textBgTop, measuredWidth, measuredHeight), textBgPaint)
                canvas?.drawText(getStockDesc(), textX, textY, textPaint)
            }
        }

    }

    /**
     * Only a positive stockNum re-measures the label; otherwise stockDescRect keeps its earlier
     * bounds.
     */
    fun setShowCaseStatus(status: Int, stockNum: Int = 0) {
        this.status = status
        this.stockNum = stockNum
        if (stockNum > 0) {
            val desc = getStockDesc()
            textPaint.getTextBounds(desc, 0, desc.length, stockDescRect)
        }

        invalidate()
    }

    /**
     * Uses the system display metrics rather than this view's resources.
     */
    private fun dp2px(dp: Float): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp,
            Resources.getSystem().displayMetrics
        )
    }
}
