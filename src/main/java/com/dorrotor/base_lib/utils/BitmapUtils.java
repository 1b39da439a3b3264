/*
 * Static helpers with no shared state. A QR code is encoded with ZXing and painted pixel by pixel
 * into a new bitmap. A bitmap is compressed as JPEG into a new MediaStore entry. A blur runs
 * through a RenderScript intrinsic that is created and destroyed on each call. A file is decoded
 * in two passes: bounds first, then pixels at a power-of-two sample size.
 */
package com.dorrotor.base_lib.utils;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Bitmaps: QR codes for share links, saving to the gallery, blurring and decoding at a size.
 */
public class BitmapUtils {

    /**
     * A QR code of the content, width x height pixels.
     *
     * @param characterSet         e.g. "UTF-8"
     * @param errorCorrectionLevel "L", "M", "Q" or "H"
     * @param margin               the quiet zone in modules, as text, e.g. "0"
     * @return null for empty content, a bad size or content that cannot be encoded
     */
    public static Bitmap createQRCodeBitmap(String content, int width, int height, String characterSet,
                                            String errorCorrectionLevel, String margin,
                                            int colorBlack, int colorWhite) {
        // Checked first so that ZXing never receives empty content and no zero-sized bitmap is
        // requested.
        if (TextUtils.isEmpty(content) || width <= 0 || height <= 0) {
            return null;
        }
        try {
            // Only non-empty hints are added, so a null or empty argument leaves ZXing's default
            // for that setting.
            Map<EncodeHintType, Object> hints = new HashMap<>();
            if (!TextUtils.isEmpty(characterSet)) {
                hints.put(EncodeHintType.CHARACTER_SET, characterSet);
            }
            if (!TextUtils.isEmpty(errorCorrectionLevel)) {
                hints.put(EncodeHintType.ERROR_CORRECTION, errorCorrectionLevel);
            }
            // The margin goes in as text that ZXing parses as an integer; non-numeric text throws
            // NumberFormatException, an IllegalArgumentException that is caught below.
            if (!TextUtils.isEmpty(margin)) {
                hints.put(EncodeHintType.MARGIN, margin);
            }
            // The returned matrix is at least the requested size, so reads at x below width and y
            // below height stay inside it.
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
            // Holds one ARGB int per pixel in row-major order; a 400 x 400 code needs 160000 ints.
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // Row y starts at index y * width, so pixel (3, 2) of a 400-wide code lands at
                    // index 803.
                    pixels[y * width + x] = matrix.get(x, y) ? colorBlack : colorWhite;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException | IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static boolean saveImageToGallery(Context context, Bitmap bitmap) {
        return saveImageToGallery(context, bitmap, 100);
    }

    /**
     * Saves the bitmap as a JPEG in the system gallery.
     *
     * @return true when it was written
     */
    public static boolean saveImageToGallery(Context context, Bitmap bitmap, int quality) {
        if (context == null || bitmap == null) {
            return false;
        }
        ContentValues values = new ContentValues();
        // The display name is the current time in milliseconds followed by .jpg.
        values.put(MediaStore.Images.Media.DISPLAY_NAME, System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        try {
            Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri == null) {
                return false;
            }
            OutputStream out = context.getContentResolver().openOutputStream(uri);
            if (out == null) {
                return false;
            }
            // The finally block closes the stream whether compress returns or throws; compress's
            // own boolean becomes the result.
            try {
                return bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            } finally {
                out.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * A blurred copy of the bitmap; radius in pixels, 0 < radius <= 25.
     */
    public static Bitmap blurBitmap(Bitmap bitmap, Context context, float radius) {
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        // A fresh RenderScript context is made per call and released in finally, even when the
        // blur throws.
        RenderScript renderScript = RenderScript.create(context);
        try {
            Allocation in = Allocation.createFromBitmap(renderScript, bitmap);
            Allocation out = Allocation.createFromBitmap(renderScript, output);
            // U8_4 means four 8-bit channels, the layout of the ARGB_8888 output.
            ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
            blur.setRadius(radius);
            blur.setInput(in);
            blur.forEach(out);
            out.copyTo(output);
        } finally {
            renderScript.destroy();
        }
        return output;
    }

    /**
     * Decodes an image file no larger than needed for reqWidth x reqHeight.
     */
    public static Bitmap decodeBitmap(String path, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the size into outWidth and outHeight and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        // Doubles the sample size while the next halving still covers both requested sizes. For a
        // 4000 x 3000 file requested at 1000 x 750, the size goes 1, 2, 4 and stops at 4, giving a
        // 1000 x 750 decode.
        while (options.outWidth / (sampleSize * 2) >= reqWidth && options.outHeight / (sampleSize * 2) >= reqHeight) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        // The second pass decodes the pixels, reduced by sampleSize in each dimension, and returns
        // null when the file cannot be decoded.
        return BitmapFactory.decodeFile(path, options);
    }
}
