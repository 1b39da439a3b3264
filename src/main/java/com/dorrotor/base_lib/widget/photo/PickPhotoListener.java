package com.dorrotor.base_lib.widget.photo;

import android.net.Uri;

/**
 * The result of picking a photo: its Uri, or a failure message.
 */
public interface PickPhotoListener {

    void doInSuccess(Uri uri);

    void doInFail(String msg);
}
