/*
 * Groups five tappable share containers inside a LinearLayout and forwards each tap to one
 * callback method. After inflation finishes, the containers are looked up by id and this view
 * registers itself as the click listener for all of them. onClick then dispatches on the tapped
 * view's id. Three of the items can be made visible on request. Their starting visibility comes
 * from the layout, since nothing here hides them.
 */
package com.dorrotor.base_lib.widget.learn

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.dorrotor.base_lib.R

class LearnLandShareItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = -1
) : LinearLayout(context, attrs, defStyleAttr), View.OnClickListener {

    /**
     * All five are assigned only in initView, so calling a show method before onFinishInflate
     * throws because the lateinit field is still unset.
     */
    private lateinit var wxContainer: LinearLayout
    private lateinit var pyContainer: LinearLayout
    private lateinit var hbContainer: LinearLayout
    private lateinit var bcContainer: LinearLayout
    private lateinit var ljContainer: LinearLayout


    /**
     * May be null; every dispatch in onClick uses a safe call, so taps are silently ignored until
     * a listener is set.
     */
    var clickListener: OnShareItemClickListener? = null


    override fun onFinishInflate() {
        super.onFinishInflate()
        initView()
    }

    private fun initView() {
        wxContainer =
            findViewById<LinearLayout>(R.id.base_learn_land_share_items_wx)
        pyContainer =
            findViewById<LinearLayout>(R.id.base_learn_land_share_items_py)
        hbContainer =
            findViewById<LinearLayout>(R.id.base_learn_land_share_items_hb)
        bcContainer =
            findViewById<LinearLayout>(R.id.base_learn_land_share_items_bc)
        ljContainer =
            findViewById<LinearLayout>(R.id.base_learn_land_share_items_lj)
        // Using this one listener for all five containers lets onClick tell them apart by view id
        // alone.
        wxContainer.setOnClickListener(this)
        pyContainer.setOnClickListener(this)
        hbContainer.setOnClickListener(this)
        bcContainer.setOnClickListener(this)
        ljContainer.setOnClickListener(this)
    }

    /**
     * Only ever makes the item visible; nothing in this class hides it again.
     */
    fun showHbItem(){
        hbContainer.visibility = VISIBLE
    }

    fun showBcItem(){
        bcContainer.visibility = VISIBLE
    }

    fun showLjItem(){
        ljContainer.visibility = VISIBLE
    }

    override fun onClick(v: View?) {
        // A null view, or one with any other id, matches no branch and does nothing.
        when(v?.id){
            R.id.base_learn_land_share_items_wx -> clickListener?.onWxClick()
            R.id.base_learn_land_share_items_py -> clickListener?.onPyClick()
            R.id.base_learn_land_share_items_hb -> clickListener?.onHbClick()
            R.id.base_learn_land_share_items_bc -> clickListener?.onBcClick()
            R.id.base_learn_land_share_items_lj -> clickListener?.onLjClick()
        }
    }

    /**
     * Each method pairs with exactly one container id in onClick.
     */
    interface OnShareItemClickListener {
        /**
         * 微信点击
         */
        fun onWxClick()

        /**
         * 朋友圈
         */
        fun onPyClick()

        /**
         * 海报点击
         */
        fun onHbClick()

        /**
         * 保存
         */
        fun onBcClick()

        /**
         * 链接
         */
        fun onLjClick()

    }
}
