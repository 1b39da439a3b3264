/*
 * Builds paths under the app's external cache directory for a post/cut and a post/compress folder,
 * and deletes those folders. Every method except the directory getter first checks that external
 * storage is mounted and returns null or does nothing when it is not.
 */
package com.dorrotor.base_lib.utils;

import android.os.Environment;

import com.dorrotor.base_lib.base.BaseApplication;

import java.io.File;

public class StorageUtils {

    public static boolean isSDCardEnable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static File getAppExternalSpecificDir(){
        return BaseApplication.appContext.getExternalCacheDir();
    }

    public static File getNgmmCutFile(){
        if (!isSDCardEnable()){
            return null;
        }
        File appExternalSpecificDir = getAppExternalSpecificDir();
        // Creates the folder if needed, so callers get an existing directory. The compress path
        // below is only a string and is not created.
        File sdFile = new File(appExternalSpecificDir, "post/cut");
        FileUtils.createOrExistsDir(sdFile);
        return sdFile;
    }

    public static String getNgmmCompressPath(){
        if (!isSDCardEnable()){
            return null;
        }
        return getAppExternalSpecificDir() + File.separator + "post/compress";
    }

    public static void deleteNgmmCutFile(){
        if (!isSDCardEnable()){
            return;
        }
        // Rebuilds the same post/cut path as getNgmmCutFile, so the two must change together.
        String ngmmCutPath = getAppExternalSpecificDir() + File.separator + "post/cut";
        File file = new File(ngmmCutPath);
        if (file.exists()) {
            FileUtils.deleteDir(file);
        }
    }

    public static void deleteNgmmCompressFile(){
        if (!isSDCardEnable()){
            return;
        }
        String ngmmCompressPath = getAppExternalSpecificDir() + File.separator + "post/compress";
        File file = new File(ngmmCompressPath);
        if (file.exists()) {
            FileUtils.deleteDir(file);
        }
    }
}
