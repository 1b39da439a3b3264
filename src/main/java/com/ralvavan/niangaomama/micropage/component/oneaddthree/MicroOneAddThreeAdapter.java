/*
 * Shows one row of four images in a one-plus-three layout: a large image on the left, and on the
 * right one image above two half-width images. Pixel sizes for the first three images are worked
 * out so that the left image's height equals the stacked right column. The images are then loaded,
 * exposure is registered, and each view is wired to open its own image's target and record the
 * click.
 */
package com.ralvavan.niangaomama.micropage.component.oneaddthree;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.dorrotor.base_lib.micropage.MicroImageBean;
import com.dorrotor.base_lib.utils.AliOssPhotoUtils;
import com.dorrotor.base_lib.utils.PictureUtils;
import com.dorrotor.base_lib.utils.ScreenUtils;
import com.ralvavan.niangaomama.library.R;
import com.ralvavan.niangaomama.micropage.component.base.BaseMicroAdapter;
import com.ralvavan.niangaomama.micropage.component.base.MicroImageLoadUtil;
import com.ralvavan.niangaomama.micropage.component.base.MicroNodeUtil;

import java.util.List;

public class MicroOneAddThreeAdapter extends BaseMicroAdapter<MicroOneAddThreeBean, MicroOneAddThreeViewHolder>{

    public MicroOneAddThreeAdapter(Context context, MicroOneAddThreeBean data) {
        super(context, data);
    }

    @Override
    public MicroOneAddThreeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.library_micro_layout_one_add_three, parent, false);
        return new MicroOneAddThreeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MicroOneAddThreeViewHolder holder, int position) {
        List<MicroImageBean> imageList= data.getList();

        // With fewer than four images, nothing is bound and the views keep their layout defaults.
        if(imageList.size() >= 4) {
            initVHWidthHeight(holder, imageList);
            initListener(holder);
        }
    }

    private void initListener(MicroOneAddThreeViewHolder holder) {
        holder.photo1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onPhotoClick(0, v);
            }
        });
        holder.photo2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onPhotoClick(1, v);
            }
        });
        holder.photo3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onPhotoClick(2, v);
            }
        });
        holder.photo4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onPhotoClick(3, v);
            }
        });
    }

    /**
     * 点击图片进行跳转
     */
    private void onPhotoClick(int index, View v) {
        try {
            // Click position and exposure position use the same 0–3 index. Any exception from the
            // lookup or navigation is printed, and the click is then not recorded.
            MicroNodeUtil.onMicroImageClick(this, data.getList().get(index));
            recordExViewClick(index, v);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    public void initVHWidthHeight(MicroOneAddThreeViewHolder holder, List<MicroImageBean> list) {
        // handlerImageInfo must return a {width, height} pair parsed from each image string. The
        // fourth image's size is never read, because it shares the third image's slot size.
        int[] imageSize0 = PictureUtils.handlerImageInfo(list.get(0).getImage());
        int[] imageSize1 = PictureUtils.handlerImageInfo(list.get(1).getImage());
        int[] imageSize2 = PictureUtils.handlerImageInfo(list.get(2).getImage());
        // If any of the first three sizes is missing, the method returns before sizing, loading or
        // exposure, so the views stay empty.
        if (imageSize0 == null || imageSize0.length != 2 || imageSize1 == null || imageSize1.length != 2 || imageSize2 == null || imageSize2.length != 2) {
            return;
        }

        int width0 = imageSize0[0];
        int height0 = imageSize0[1];
        int width1 = imageSize1[0];
        int height1 = imageSize1[1];
        int height2 = imageSize2[1];

        // The two top widths split the screen by their widths' share. The left height is scaled by
        // the same factor. Example with screen 1080, image 0 at 600×800, image 1 at 600×400 and
        // image 2 at 600×400: widths come to 540 and 540, the left height is 720, and the right
        // heights are 400/800·720 = 360 each, adding up to 720.
        int imageViewWidth0 = (int) (width0 * 1F / (width0 + width1) * ScreenUtils.getScreenWidth());
        int imageViewWidth1 = (int) (width1 * 1F / (width0 + width1) * ScreenUtils.getScreenWidth());

        int imageViewHeight0 = (int) (height0 * 1F / (width0 + width1) * ScreenUtils.getScreenWidth());
        // The right column's height is split between the top image and the bottom pair by their
        // original heights.
        int imageViewHeight1 = (int) (height1 * 1F / (height1 + height2) * imageViewHeight0);
        int imageViewHeight2 = (int) (height2 * 1F / (height1 + height2) * imageViewHeight0);

        ViewGroup.LayoutParams params0 = holder.photo1.getLayoutParams();
        params0.width = imageViewWidth0;
        params0.height = imageViewHeight0;
        holder.photo1.setLayoutParams(params0);

        ViewGroup.LayoutParams params1 = holder.photo2.getLayoutParams();
        params1.width = imageViewWidth1;
        params1.height = imageViewHeight1;
        holder.photo2.setLayoutParams(params1);

        ViewGroup.LayoutParams params2 = holder.photo3.getLayoutParams();
        // Both bottom images take half the right column width and the same height. In the example
        // above, each is 270 × 360.
        params2.width = imageViewWidth1 / 2;
        params2.height = imageViewHeight2;
        holder.photo3.setLayoutParams(params2);

        ViewGroup.LayoutParams params3 = holder.photo4.getLayoutParams();
        params3.width = imageViewWidth1 / 2;
        params3.height = imageViewHeight2;
        holder.photo4.setLayoutParams(params3);

        //加载图片
        MicroImageLoadUtil.load(context, holder.photo1, AliOssPhotoUtils.limitWidthSize(list.get(0).getImage(), ScreenUtils.getScreenWidth() / 2));
        MicroImageLoadUtil.load(context, holder.photo2, AliOssPhotoUtils.limitWidthSize(list.get(1).getImage(), ScreenUtils.getScreenWidth() / 2));
        MicroImageLoadUtil.load(context, holder.photo3, AliOssPhotoUtils.limitWidthSize(list.get(2).getImage(), ScreenUtils.getScreenWidth() / 4));
        MicroImageLoadUtil.load(context, holder.photo4, AliOssPhotoUtils.limitWidthSize(list.get(3).getImage(), ScreenUtils.getScreenWidth() / 4));

        //曝光
        try {
            // Exposure positions 0–3 match the indices used in onPhotoClick.
            initExposure(0, list.get(0), holder.photo1);
            initExposure(1, list.get(1), holder.photo2);
            initExposure(2, list.get(2), holder.photo3);
            initExposure(3, list.get(3), holder.photo4);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
