/*
 * Declares mall operations through ARouter: a shopping cart count with a refresh call, and
 * PintuanV2Bean sharing. The sharing part covers a dialog that takes an IPintuanv2ShareExecutor,
 * whose goShareToWX receives an int platform, a poster Bitmap delivered as an Observable, and
 * dialog teardown.
 */
package com.dorrotor.base_lib.service;

import android.content.Context;
import android.graphics.Bitmap;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.dorrotor.base_lib.jsbridge.bean.PintuanV2Bean;

import io.reactivex.Observable;

public interface IMallService extends IProvider {
    int getShopCartNumber();

    void updateShopCartNumber();

    interface IPintuanv2ShareExecutor {
        void goShareToWX(int platform);
    }

    void showPintuanV2ShareDialog(Context context, PintuanV2Bean pintuanV2Bean, IPintuanv2ShareExecutor IPintuanv2ShareExecutor);

    Observable<Bitmap> pintuanv2Poster(Context context, PintuanV2Bean bean);

    void destroyPintuanV2ShareDialog();
}
