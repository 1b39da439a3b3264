package com.dorrotor.base_lib.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import java.io.File;

/**
 * Takes a photo with the camera or picks one from the gallery for a fragment, and hands the
 * result to a listener. The fragment passes its onActivityResult on to
 * attachToActivityForResult.
 */
public class PhotoPickUtils {

    private static final int REQUEST_TAKE_PHOTO = 0x3401;
    private static final int REQUEST_SELECT_PHOTO = 0x3402;

    private final Fragment fragment;
    private final PhotoSelectListener listener;
    private File photoFile;
    private Uri photoUri;

    public PhotoPickUtils(Fragment fragment, PhotoSelectListener listener) {
        this.fragment = fragment;
        this.listener = listener;
    }

    /**
     * Opens the camera; the photo is written to a new file in the app's cache, shared through
     * BaseFileProvider.
     */
    public void takePhoto() {
        File dir = new File(fragment.requireContext().getCacheDir(), "photo");
        FileUtils.createOrExistsDir(dir);
        photoFile = new File(dir, System.currentTimeMillis() + ".jpg");
        photoUri = FileProvider.getUriForFile(fragment.requireContext(),
                fragment.requireContext().getPackageName() + ".fileprovider", photoFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        fragment.startActivityForResult(intent, REQUEST_TAKE_PHOTO);
    }

    /**
     * Opens the gallery to pick one image.
     */
    public void selectPhoto() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        fragment.startActivityForResult(intent, REQUEST_SELECT_PHOTO);
    }

    /**
     * Passes a finished pick to the listener; other results and cancelled picks are ignored.
     */
    public void attachToActivityForResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_TAKE_PHOTO) {
            listener.onFinish(photoFile, photoUri);
        } else if (requestCode == REQUEST_SELECT_PHOTO) {
            listener.onFinish(null, data == null ? null : data.getData());
        }
    }

    public interface PhotoSelectListener {
        void onFinish(File outputFile, Uri outputUri);
    }
}
