/*
 * Binds a list of top-banner icon beans into a RecyclerView. Each row inflates an image cell,
 * loads the icon's image, and reports both clicks and exposure to the owning
 * MicroTopBannerAdapter. Both reports use an index derived from the row position. The only state
 * is the icons list and banner adapter passed to the constructor.
 */
package com.ralvavan.niangaomama.micropage.component.topbanner

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.dorrotor.base_lib.base.BaseApplication
import com.dorrotor.base_lib.micropage.topbanner.MicroTopBannerIconBean
import com.dorrotor.base_lib.net.helper.RxHelper
import com.dorrotor.base_lib.utils.CollectionUtils
import com.ralvavan.niangaomama.library.R
import com.ralvavan.niangaomama.micropage.component.base.MicroNodeUtil

class MicroTopBannerIconAdapter(
    var context: Context,
    var topBannerAdapter: MicroTopBannerAdapter,
    var icons: List<MicroTopBannerIconBean>
) : RecyclerView.Adapter<MicroTopBannerIconVH>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MicroTopBannerIconVH {
        val view = LayoutInflater.from(context).inflate(
            R.layout.library_micro_layout_recycler_item_topbanner_icon,
            parent,
            false
        )
        return MicroTopBannerIconVH(view)
    }

    override fun getItemCount(): Int {
        // The count comes from the icons list as passed in, so replacing icons needs a notify call
        // before the RecyclerView shows the change.
        return CollectionUtils.size(icons)
    }

    override fun onBindViewHolder(holder: MicroTopBannerIconVH, position: Int) {
        // Any exception while binding is caught and printed, so a failed row stays unbound instead
        // of crashing the list.
        try {
            val icon = icons.get(position)
            // Exposure index of the icon, offset from the banner's own indices
            val sIndex = position + 1001000
            // Loading through the application context keeps the request off the hosting screen's
            // lifecycle.
            Glide.with(BaseApplication.appContext).load(icon.image).into(holder.iv)
            RxHelper.viewClick(holder.iv) {
                MicroNodeUtil.onMicroImageClick(
                    topBannerAdapter,
                    icon
                )
                topBannerAdapter.recordExViewClick(
                    sIndex,
                    holder.itemView
                )
            }
            // Exposure is registered again on every bind, using the row's root view.
            topBannerAdapter.initExposure(sIndex, icon, holder.itemView)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Shifts a position by three, so 0 becomes 3.
     */
    private fun fixRecordSIndex(position: Int): Int {
        return position + 3
    }
}
