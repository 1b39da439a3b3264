/*
 * Shows a bottom dialog where the user takes a photo or picks one from the album, after runtime
 * permission requests, and passes the resulting Uri to a PickPhotoListener. A Builder holds the
 * listener and the layout; build stores the Builder in the fragment, and onCreateDialog sets that
 * layout as the dialog's content. onCreateView then sizes the window, finds the three buttons on
 * the dialog, and creates a PhotoPickUtils bound to this fragment. Camera and album results come
 * back through onActivityResult into PhotoPickUtils. Its finish callback reports success or
 * failure to the listener and closes the dialog.
 */
package com.dorrotor.base_lib.widget.photo;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.dorrotor.base_lib.R;
import com.dorrotor.base_lib.utils.DialogUitls;
import com.dorrotor.base_lib.utils.PhotoPickUtils;
import com.dorrotor.base_lib.utils.StorageUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.File;

@Deprecated
public class PickPhotoDialog extends DialogFragment implements View.OnClickListener {
    /**
     * 拍照
     */
    public static final int REQ_TAKE_PHOTO = 1;
    /**
     * 裁剪
     */
    public static final int REQ_CROP_PHOTO = 2;
    /**
     * 相册图片选取
     */
    public static final int REQ_PHOTO_ALBUM = 3;

    private static String tempPicture = "temp_user_head.jpg";

    private Button btnAlbum;
    private Button btnCamera;
    private Button btnClose;
    private Dialog mDialog;
    /**
     * Set by build; becomes null after the system recreates the fragment, and onCreateDialog then
     * replaces it with a new Builder that has only the saved layoutId.
     */
    private PickPhotoDialog.Builder builder;
    private String path;
    private Uri imageUri;
    private PhotoPickUtils mPhotoPickUtils;

    public static class Builder {

        private PickPhotoListener listener;
        /**
         * A replacement layout must contain btn_album, btn_camera and btn_close, because initView
         * and initListener look them up by id and attach listeners without null checks.
         */
        private int layoutId = R.layout.base_dialog_get_local_picture;

        public Builder() {
        }

        public PickPhotoListener getListener() {
            return listener;
        }

        public Builder setListener(PickPhotoListener listener) {
            this.listener = listener;
            return this;
        }


        /**
         * 设置布局
         */
        public Builder setLayoutId(int layoutId) {
            this.layoutId = layoutId;
            return this;
        }

        /**
         * build sets builder, and onCreateDialog reads builder.layoutId. After a restore,
         * onCreateDialog rebuilds builder with the saved layoutId and no listener.
         */
        public PickPhotoDialog build() {
            PickPhotoDialog pickPhotoDialog = new PickPhotoDialog();
            pickPhotoDialog.setBuilder(this);
            return pickPhotoDialog;
        }

    }





    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        mDialog = new Dialog(getActivity(), R.style.BaseShareDialog);

        // On a first show the builder comes from build(). After a restore it is null, so a default
        // Builder is created and takes its layout id from the bundle, keeping the default layout
        // when the key is absent.
        if (builder == null) {
            builder = new Builder();
            if (savedInstanceState != null) {
                builder.setLayoutId(savedInstanceState.getInt("layoutId", builder.layoutId));
            }
        }
        // Content goes straight into the Dialog rather than through onCreateView, which is why the
        // buttons are found with mDialog.findViewById.
        mDialog.setContentView(builder.layoutId);

        return mDialog;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only layoutId is saved; the listener does not survive recreation.
        if (builder != null) {
            outState.putInt("layoutId", builder.layoutId);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Order matters: initView must find the buttons before initListener wires them, and
        // initPhoto must run before any click or activity result uses mPhotoPickUtils.
        initWindow();
        initView();
        initListener();
        initData();
        initPhoto();
        // Returns the fragment's default view; the visible content is the layout already set on
        // the dialog in onCreateDialog.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    private void initWindow() {
        Window window = mDialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // Anchored to the bottom edge at full screen width; the height keeps the window's
            // existing setting.
            layoutParams.gravity = Gravity.BOTTOM;
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(layoutParams);
        }
    }

    private void initView() {
        btnAlbum = mDialog.findViewById(R.id.btn_album);
        btnCamera = mDialog.findViewById(R.id.btn_camera);
        btnClose = mDialog.findViewById(R.id.btn_close);
    }

    private void initListener() {
        btnCamera.setOnClickListener(this);
        btnAlbum.setOnClickListener(this);
        btnClose.setOnClickListener(this);
    }

    private void initData() {
    }

    private void initPhoto() {
        // Receives this fragment, so the camera and album screens it starts return their results
        // to onActivityResult here.
        mPhotoPickUtils = new PhotoPickUtils(this, new PhotoPickUtils.PhotoSelectListener() {
            @Override
            public void onFinish(File outputFile, Uri outputUri) {
                // Both branches call the builder's listener. If that throws, for example because
                // no listener exists after a restore, the exception is printed and closeDialog is
                // not reached, so the dialog stays open.
                try {
                    if (outputUri != null) {
                        builder.getListener().doInSuccess(outputUri);
                        closeDialog();
                    } else {
                        builder.getListener().doInFail("图片获取失败");
                        closeDialog();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //传递给处理
        mPhotoPickUtils.attachToActivityForResult(requestCode, resultCode, data);
    }

    /**
     * 外部存储是否已挂载
     */
    public static boolean isSDCardEnable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * Returns null when external storage is not mounted. Otherwise it joins the app's external
     * directory with File.separator, so a directory "d" gives "d/takephoto/compress".
     */
    public static String getPath() {
        if (!isSDCardEnable()) {
            return null;
        }
        return StorageUtils.getAppExternalSpecificDir() + File.separator + "takephoto" + File.separator + "compress";
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.btn_camera) {
            takePhotoPermissions();
        } else if (viewId == R.id.btn_album) {
            selectPhotoPermissions();
        } else if (viewId == R.id.btn_close) {
            closeDialog();
        }
    }

    private void closeDialog() {
        dismissAllowingStateLoss();
    }

    public PickPhotoDialog.Builder getBuilder() {
        return builder;
    }

    public void setBuilder(PickPhotoDialog.Builder builder) {
        this.builder = builder;
    }

    public void dismissDialgo() {
        // Makes dismissing after a permission denial do nothing when the activity is finishing or
        // the dialog is no longer showing.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (getDialog() == null || !getDialog().isShowing()) {
            return;
        }
        dismissAllowingStateLoss();
    }

    /**
     * CheckResult is suppressed because the Disposable returned by subscribe is not kept.
     */
    @SuppressLint("CheckResult")
    private void takePhotoPermissions() {
        RxPermissions rxPermissions = new RxPermissions(getActivity());
        // RxPermissions emits one Boolean, which is true only if all three permissions are
        // granted. Any denial shows a dialog pointing to the app settings and closes this one.
        rxPermissions.request(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) {
                        if (aBoolean) {
                            //调用拍照
                            mPhotoPickUtils.takePhoto();
                        } else {
                            DialogUitls.showDialogToSetting(getActivity(), getActivity().getString(R.string.permissions_take_select_photo));
                            dismissDialgo();
                        }
                    }
                });
    }

    @SuppressLint("CheckResult")
    private void selectPhotoPermissions() {
        RxPermissions rxPermissions = new RxPermissions(getActivity());
        // Same flow as the camera path, but it asks only for the two storage permissions before
        // opening the album.
        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) {
                        if (aBoolean) {
                            //调用打开相册
                            mPhotoPickUtils.selectPhoto();
                        } else {
                            DialogUitls.showDialogToSetting(getActivity(), getActivity().getString(R.string.permissions_select_photo));
                            dismissDialgo();
                        }
                    }
                });
    }
}
