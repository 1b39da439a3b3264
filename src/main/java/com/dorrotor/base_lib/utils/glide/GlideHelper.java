/*
 * Builds Glide RequestOptions and placeholder drawables for common image slots. Generic images get
 * a solid color picked at random from the base_staggeredIconRule color array; avatar slots get a
 * fixed drawable resource; getRectangleCorner crops to fill before rounding corners. In each
 * options method the placeholder and the error image are set to the same picture, so a failed load
 * looks like a load still in progress. Each call returns a new instance, so callers can add
 * settings without affecting other requests.
 */
package com.dorrotor.base_lib.utils.glide;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.dorrotor.base_lib.R;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import java.util.Random;

public class GlideHelper {


    public static RequestOptions getNormalOptions(Context context) {
        RequestOptions requestOptions = new RequestOptions();
        int[] colors = context.getResources().getIntArray(R.array.base_staggeredIconRule);
        Random random = new Random();
        // nextInt throws IllegalArgumentException if the array is empty; with 5 colors the index
        // falls in 0 to 4, and that one color serves both placeholder and error.
        int position = random.nextInt(colors.length);
        requestOptions.placeholder(new ColorDrawable(colors[position]));
        requestOptions.error(new ColorDrawable(colors[position]));
        return requestOptions;
    }

    /**
     * Picks a color the same way as getNormalOptions but independently, so two calls can return
     * different colors.
     */
    public static Drawable getNormalPlaceHolder(Context context){
        int[] colors = context.getResources().getIntArray(R.array.base_staggeredIconRule);
        Random random = new Random();
        int position = random.nextInt(colors.length);
        return new ColorDrawable(colors[position]);
    }




    /**
     * getDrawable runs twice, so placeholder and error each hold their own Drawable of the same
     * resource; the baby and pregnancy variants below follow the same pattern.
     */
    public static RequestOptions getAvatatOptions(Context context) {
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(context.getResources().getDrawable(R.drawable.base_icon_head));
        requestOptions.error(context.getResources().getDrawable(R.drawable.base_icon_head));
        return requestOptions;
    }

    public static RequestOptions getBoyBabyAvatorOptions(Context context) {
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(context.getResources().getDrawable(R.drawable.base_baby_boys_unchoose));
        requestOptions.error(context.getResources().getDrawable(R.drawable.base_baby_boys_unchoose));
        return requestOptions;
    }

    public static RequestOptions getGirlBabyAvatorOptions(Context context) {
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(context.getResources().getDrawable(R.drawable.base_baby_girls_unchoose));
        requestOptions.error(context.getResources().getDrawable(R.drawable.base_baby_girls_unchoose));
        return requestOptions;
    }

    public static RequestOptions getPregnancyAvatorOptions(Context context) {
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(context.getResources().getDrawable(R.drawable.base_baby_pregnancy_unchoose));
        requestOptions.error(context.getResources().getDrawable(R.drawable.base_baby_pregnancy_unchoose));
        return requestOptions;
    }

    /**
     * Transformations run in the order given: CenterCrop first fills the target size, then
     * RoundedCornersTransformation receives radius, margin and cornerType on the cropped result.
     */
    public static RequestOptions getRectangleCorner(int radius, int margin, RoundedCornersTransformation.CornerType cornerType) {
        return new RequestOptions().transforms(new CenterCrop(),new RoundedCornersTransformation(radius,margin,cornerType));
    }

}
