/*
 * A dialog shown after a coupon is claimed, with its background chosen by whether the coupon had
 * already been taken. One button dismisses and opens the coupon's use URL through H5LinkSkipper,
 * another dismisses and opens the coupons list page under the app host, and the close icon only
 * dismisses.
 */
package com.ralvavan.niangaomama.micropage.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.jakewharton.rxbinding2.view.RxView;
import com.dorrotor.base_lib.constant.AppUrlAddress;
import com.dorrotor.base_lib.link.H5LinkSkipper;
import com.dorrotor.base_lib.utils.ARouterEx;
import com.ralvavan.niangaomama.library.R;

import java.util.concurrent.TimeUnit;

public class FetchCouponSuccessDialog extends Dialog {

    private boolean isFetchedAgain;
    private String  useUrl;

    public FetchCouponSuccessDialog(@NonNull Context context, boolean isFetchedAgain, String useUrl) {
        super(context);
        this.isFetchedAgain = isFetchedAgain;
        this.useUrl = useUrl;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.library_micro_dialog_fetch_coupon_success);

        setCanceledOnTouchOutside(true);
        // A transparent window background lets the layout's own background drawable show without
        // the default dialog frame.
        this.getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));

        View llContent = findViewById(R.id.ll_content);
        TextView tvOk = findViewById(R.id.tv_ok);
        TextView tvLook = findViewById(R.id.tv_look);
        View ivClose = findViewById(R.id.iv_close);

        llContent.setBackgroundResource(isFetchedAgain ? R.drawable.library_bg_dialog_fetch_coupon_taken : R.drawable.library_bg_dialog_fetch_coupon_successs);

        // throttleFirst lets only the first click per second through, so a double tap does not
        // navigate twice.
        RxView.clicks(tvOk).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            dismiss();
            H5LinkSkipper.newInstance().skip(useUrl);
        });

        RxView.clicks(tvLook).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            dismiss();
            ARouterEx.Base.skipToNormalWebPage(AppUrlAddress.getAppHostUrl() + "coupons-list").navigation();
        });

        ivClose.setOnClickListener(view -> dismiss());
    }
}
