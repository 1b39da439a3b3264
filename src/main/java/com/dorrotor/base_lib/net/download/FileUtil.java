package com.dorrotor.base_lib.net.download;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File helpers for downloads.
 */
public class FileUtil {

    /**
     * Copies the file source to dest (made or overwritten); true when all bytes are written.
     */
    public static boolean copyFile(File source, File dest) throws IOException {
        if (source == null || !source.exists() || dest == null) {
            return false;
        }
        File parent = dest.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(dest)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            out.flush();
        }
        return true;
    }
}
