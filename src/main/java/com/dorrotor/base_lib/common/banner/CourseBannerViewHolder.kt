/*
 * Holds the banner item's image view, looked up once from the inflated item view when the holder
 * is created.
 */
package com.dorrotor.base_lib.common.banner

import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.dorrotor.base_lib.R

class CourseBannerViewHolder(view: View) : RecyclerView.ViewHolder(view){

   var img: ImageView

   init{
     img = view.findViewById(R.id.base_course_banner_item_img)
   }


}
