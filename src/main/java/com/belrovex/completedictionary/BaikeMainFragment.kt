/*
 * Shows the home page as a micro-page web fragment, loading the URL built from a fixed page id,
 * with a settings icon that opens AboutUsActivity. Status bar styling is applied in every onStart
 * through one cached ImmersionBar, which is released in onDestroy.
 */
package com.belrovex.completedictionary

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import com.belrovex.completedictionary.setting.AboutUsActivity
import com.gyf.barlibrary.ImmersionBar
import com.dorrotor.base_lib.constant.AppUrlAddress
import com.ralvavan.niangaomama.micropage.MicroPageFragment

class BaikeMainFragment : MicroPageFragment() {

    var mImmersionBar: ImmersionBar? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_baike_main
    }

    override fun getWebUrl(): String {
        return AppUrlAddress.getMicroPageH5Url("9892")
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireView returns the same root view passed in, which exists here because
        // super.onViewCreated has already run.
        val imageView: ImageView = requireView().findViewById(R.id.ivSetting)
        imageView.setOnClickListener {
            startActivity(Intent(activity, AboutUsActivity::class.java))
        }
    }


    override fun onStart() {
        super.onStart()
        initStatusBar()
    }

    /**
     * 沉浸式状态
     */
    private fun initStatusBar() {
        try {
            // The bar is created once and reused on later onStart calls, so only the style calls
            // repeat.
            if (mImmersionBar == null) {
                mImmersionBar = ImmersionBar.with(this)
            }
            mImmersionBar?.statusBarDarkFont(true)?.navigationBarEnable(false)
            mImmersionBar?.init()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mImmersionBar?.destroy()
        mImmersionBar = null
    }

}
