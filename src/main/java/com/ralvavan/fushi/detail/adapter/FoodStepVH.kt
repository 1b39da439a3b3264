/*
 * Fills one list row from a Steps record. It unpacks the step into its sequence name, content,
 * tips and pictures, and hides each section whose value is null or empty. The row's position and
 * the total count decide whether the section title and the bottom divider show. Every branch sets
 * visibility in both directions, so a recycled holder never keeps the state left by an earlier
 * step.
 */
package com.ralvavan.fushi.detail.adapter

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dorrotor.base_lib.net.res.solidfood.Steps
import com.ralvavan.fushi.R
import com.ralvavan.fushi.detail.widiget.PictureRecyclerView

class FoodStepVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val tvFlowTitle: TextView = itemView.findViewById(R.id.tv_flow_title)
    var pictureRecyclerView: PictureRecyclerView =
        itemView.findViewById(R.id.view_pictureRecyclerView)
    val ivDividerBottom: ImageView = itemView.findViewById(R.id.iv_divider_bottom)

    //步骤
    val stepsContent: TextView = itemView.findViewById(R.id.tv_steps_content)

    //小贴士
    val stepsTips: TextView = itemView.findViewById(R.id.tv_steps_tips)

    //辅食步骤顺序
    val sequenceTitle: TextView = itemView.findViewById(R.id.view_steps_sequence_name)
    val flStepSequenceContainer: FrameLayout =
        itemView.findViewById(R.id.fl_steps_sequence_container)

    fun init(position: Int, stepVO: Steps, totalSize: Int) {
        // This relies on the first four componentN functions of Steps coming in this order, so
        // reordering its properties would silently swap fields.
        var (sequenceName, stepContent, tips, pictures) = stepVO
        //流程 标题
        if (position != 0) {
            // The flow title belongs to the whole list, so only the row at position 0 shows it.
            tvFlowTitle.visibility = View.GONE
        } else {
            tvFlowTitle.visibility = View.VISIBLE
        }

        // The last row hides its divider; with totalSize 3, only position 2 matches.
        if (position == totalSize - 1) {
            ivDividerBottom.visibility = View.GONE
        } else {
            ivDividerBottom.visibility = View.VISIBLE
        }

        //配图
        if (pictures == null || pictures.isEmpty()) {
            pictureRecyclerView.visibility = View.GONE
        } else {
            pictureRecyclerView.visibility = View.VISIBLE
            // Pictures go to PictureRecyclerView.init only when at least one exists, so the widget
            // never gets a null or empty list from here.
            pictureRecyclerView.init(pictures)
        }

        //辅食步骤顺序
        if (sequenceName.isNullOrEmpty()) {
            flStepSequenceContainer.visibility = View.GONE
        } else {
            flStepSequenceContainer.visibility = View.VISIBLE
            sequenceTitle.text = sequenceName
        }

        //辅食步骤
        if (stepContent.isNullOrEmpty()) {
            stepsContent.visibility = View.GONE
        } else {
            stepsContent.visibility = View.VISIBLE
            stepsContent.text = stepContent
        }

        //辅食贴士
        if (tips.isNullOrEmpty()) {
            stepsTips.visibility = View.GONE
        } else {
            stepsTips.visibility = View.VISIBLE
            // Colours the leading "tips:" label
            val tipsSpan: (String) -> CharSequence = { textString ->
                if (textString.isEmpty()) {
                    ""
                } else {
                    SpannableStringBuilder(textString).apply {
                        val foregroundColorSpan = ForegroundColorSpan(Color.parseColor("#DA9116"))
                        // The span covers indices 0 to 4, the five characters of "tips:". For
                        // "tips: boil first", only "tips:" is coloured, and the space and tip text
                        // keep the default colour.
                        this.setSpan(foregroundColorSpan, 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }
            }
            // The prefix always makes the string at least six characters long, so the empty branch
            // above is never taken. The hard-coded end index 5 must change if this prefix changes,
            // or setSpan throws once the text is shorter.
            stepsTips.text = tipsSpan("tips: $tips")
        }

    }
}
