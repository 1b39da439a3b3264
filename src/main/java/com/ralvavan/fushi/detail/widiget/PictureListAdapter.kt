/*
 * A RecyclerView adapter that turns a list of image URL strings into PictureListVH rows, each
 * inflated from the picture-list layout. It binds by handing the string at each position to the
 * holder.
 */
package com.ralvavan.fushi.detail.widiget

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorrotor.base_lib.utils.nlog.L
import com.ralvavan.fushi.R

class PictureListAdapter constructor(val context: Context) : RecyclerView.Adapter<PictureListVH>() {

    /**
     * The adapter does not call any notify method when this is assigned.
     */
    var pictureList: List<String>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PictureListVH {
        val inflate = LayoutInflater.from(context).inflate(R.layout.fushi_adapter_fushi_detail_picture_list, parent, false)
        return PictureListVH(inflate)
    }

    override fun getItemCount(): Int {
        // A null list counts as zero items.
        return pictureList?.size ?: 0
    }

    override fun onBindViewHolder(holder: PictureListVH, position: Int) {
        // Any exception from binding or loading is caught and printed, so one failed row does not
        // end the bind pass.
        try {
            pictureList?.let {
                L.i(TAG, "${toString()},position = $position")
                holder.init(it[position])
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        var TAG: String = "PictureListAdapter"
            private set
    }
}
