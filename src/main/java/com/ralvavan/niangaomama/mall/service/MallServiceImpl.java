/*
 * Registered under an ARouter path and reached through IMallService. One instance carries three
 * separate jobs: the cached cart count, the single share dialog held in pintuanV2ShareDialog, and
 * the poster returned as an Observable. A share dialog is replaced by the next show call or
 * removed by destroyPintuanV2ShareDialog.
 */
package com.ralvavan.niangaomama.mall.service;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.dorrotor.base_lib.event.EventBusX;
import com.dorrotor.base_lib.event.mall.ShopCartNumberChangeEvent;
import com.dorrotor.base_lib.jsbridge.bean.PintuanV2Bean;
import com.dorrotor.base_lib.model.ShopcartModel;
import com.dorrotor.base_lib.service.IMallService;
import com.ralvavan.niangaomama.library.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Locale;

/**
 * The mall provider. It keeps the cart number last read from the server: updateShopCartNumber
 * asks the server again and, when the answer arrives, posts a ShopCartNumberChangeEvent so that
 * every cart badge reads the new number. It also shows the group-buy (pintuan V2) share choice and
 * draws its poster.
 */
@Route(path = "/library/mall")
public class MallServiceImpl implements IMallService {

    /**
     * These are the values that goShareToWX receives from the dialog's two options.
     */
    private static final int SHARE_TO_WX_FRIEND = 0;
    private static final int SHARE_TO_WX_TIMELINE = 1;
    /**
     * The poster size in pixels. The picture area and the text positions in pintuanv2Poster are
     * laid out within this width.
     */
    private static final int POSTER_WIDTH = 750;
    private static final int POSTER_HEIGHT = 1100;

    /**
     * This is 0 until the first successful updateShopCartNumber. getShopCartNumber only reads this
     * cached value and never asks the server.
     */
    private int shopCartNumber;
    private Dialog pintuanV2ShareDialog;

    @Override
    public void init(Context context) {
    }

    @Override
    public int getShopCartNumber() {
        return shopCartNumber;
    }

    @Override
    public void updateShopCartNumber() {
        // On an error the stack trace is printed, shopCartNumber keeps its last value and no event
        // is posted.
        ShopcartModel.queryShopcartNum().subscribe(number -> {
            // A null count is stored as 0, so the int field is never assigned from a null Integer.
            shopCartNumber = number == null ? 0 : number;
            EventBusX.post(new ShopCartNumberChangeEvent(shopCartNumber));
        }, Throwable::printStackTrace);
    }

    /**
     * A dialog at the bottom with the two ways to share: 0 WeChat friend, 1 WeChat moments.
     */
    @Override
    public void showPintuanV2ShareDialog(Context context, PintuanV2Bean pintuanV2Bean, IPintuanv2ShareExecutor executor) {
        // Any dialog from an earlier call is dismissed first, so only one share dialog is held at
        // a time.
        destroyPintuanV2ShareDialog();
        Dialog dialog = new Dialog(context, R.style.ShareDialog);
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.HORIZONTAL);
        panel.setBackgroundColor(Color.WHITE);
        // Converts 24dp to pixels. For example, at a density of 3.0 the padding is 72 px.
        int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
        panel.setPadding(padding, padding, padding, padding);
        // A width of 0 with a weight of 1 on both options splits the panel's width equally between
        // them.
        panel.addView(shareOption(context, "微信好友", SHARE_TO_WX_FRIEND, dialog, executor),
                new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        panel.addView(shareOption(context, "朋友圈", SHARE_TO_WX_TIMELINE, dialog, executor),
                new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        dialog.setContentView(panel);
        // getWindow can return null, hence the check. The window is pinned to the bottom and
        // stretched to the full width.
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Kept so that destroyPintuanV2ShareDialog can dismiss it later.
        pintuanV2ShareDialog = dialog;
        dialog.show();
    }

    private TextView shareOption(Context context, String text, int platform, Dialog dialog, IPintuanv2ShareExecutor executor) {
        TextView option = new TextView(context);
        option.setText(text);
        option.setGravity(Gravity.CENTER);
        option.setTextColor(0xff333333);
        // The dialog closes before sharing starts. With a null executor, a tap only closes the
        // dialog.
        option.setOnClickListener(v -> {
            dialog.dismiss();
            if (executor != null) {
                executor.goShareToWX(platform);
            }
        });
        return option;
    }

    /**
     * Draws the poster on io: the goods picture, its name, the group-buy price and the original
     * price; delivered on the main thread.
     */
    @Override
    public Observable<Bitmap> pintuanv2Poster(Context context, PintuanV2Bean bean) {
        // Only the application context is captured by the callable that runs in the background,
        // not the caller's context.
        final Context appContext = context.getApplicationContext();
        return Observable.fromCallable(() -> {
            Bitmap poster = Bitmap.createBitmap(POSTER_WIDTH, POSTER_HEIGHT, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(poster);
            canvas.drawColor(Color.WHITE);
            int margin = 40;
            // With a margin of 40, the square picture is 750 - 80 = 670 px wide and fills (40,40)
            // to (710,710).
            int pictureSize = POSTER_WIDTH - margin * 2;
            if (!TextUtils.isEmpty(bean.getGoodsPicture())) {
                // submit(...).get() blocks until the picture loads, which is why this runs on the
                // io scheduler. A failed load throws, and the Observable ends in an error.
                Bitmap picture = Glide.with(appContext).asBitmap().load(bean.getGoodsPicture())
                        .submit(pictureSize, pictureSize).get();
                canvas.drawBitmap(picture, null, new Rect(margin, margin, margin + pictureSize, margin + pictureSize), null);
            }
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(0xff333333);
            paint.setTextSize(36);
            // The name's baseline is at 40 + 670 + 70 = 780, and the prices sit 90 lower, at 870.
            float y = margin + pictureSize + 70;
            canvas.drawText(bean.getGoodsName() == null ? "" : bean.getGoodsName(), margin, y, paint);
            paint.setColor(0xffff2266);
            paint.setTextSize(48);
            y += 90;
            String groupBuyPrice = "拼团价 ¥" + yuan(bean.getGroupBuyPrice());
            canvas.drawText(groupBuyPrice, margin, y, paint);
            // The original price starts 24 px after the end of the group-buy price, in smaller,
            // grey, struck-through text.
            float priceWidth = paint.measureText(groupBuyPrice);
            paint.setColor(0xff999999);
            paint.setTextSize(30);
            paint.setStrikeThruText(true);
            canvas.drawText("¥" + yuan(bean.getSellPrice()), margin + priceWidth + 24, y, paint);
            return poster;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Divides by 100 and keeps two decimals, so 1990 becomes "19.90". The default locale decides
     * the decimal separator.
     */
    private static String yuan(long fen) {
        return String.format(Locale.getDefault(), "%.2f", fen / 100.0);
    }

    @Override
    public void destroyPintuanV2ShareDialog() {
        // Does nothing when no dialog is held. Clearing the field drops the reference to the
        // dialog.
        if (pintuanV2ShareDialog != null) {
            pintuanV2ShareDialog.dismiss();
            pintuanV2ShareDialog = null;
        }
    }
}
