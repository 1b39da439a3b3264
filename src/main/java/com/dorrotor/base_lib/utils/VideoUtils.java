package com.dorrotor.base_lib.utils;

import android.content.Context;
import android.media.MediaScannerConnection;

import java.io.File;

/**
 * Videos saved on the device.
 */
public class VideoUtils {

    /**
     * Makes a saved video file show in the system gallery.
     */
    public static void saveToGallery(Context context, File videoFile) {
        MediaScannerConnection.scanFile(context, new String[]{videoFile.getAbsolutePath()}, null, null);
    }
}
