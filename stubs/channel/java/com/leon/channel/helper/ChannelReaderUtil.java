// Stand-in for the channel reader library (com.leon.channel.helper), written from the app's calls.
package com.leon.channel.helper;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * Reads the market channel written into the installed APK's signing block. The app here is not
 * installed from a packed APK (its source file is absent or carries no signing block), so there
 * is no channel and getChannel answers null; the caller then falls back to its manifest value or
 * "default". Where a signing block does exist, this stand-in does not know the packer's entry
 * layout and also answers null.
 */
public class ChannelReaderUtil {

    private static final String TAG = "ChannelReaderUtil";
    private static final int EOCD_MIN_SIZE = 22;
    private static final int EOCD_SIGNATURE = 0x06054b50;
    private static final byte[] SIGNING_BLOCK_MAGIC = "APK Sig Block 42".getBytes(StandardCharsets.US_ASCII);

    public static String getChannel(Context context) {
        String path = context.getApplicationInfo() == null ? null : context.getApplicationInfo().sourceDir;
        if (path == null || !new File(path).isFile()) {
            return null;
        }
        try {
            if (hasSigningBlock(new File(path))) {
                Log.w(TAG, "APK has a signing block, but this stand-in cannot read its channel entry");
            }
        } catch (IOException e) {
            Log.w(TAG, "cannot read " + path, e);
        }
        return null;
    }

    /** True when the 16 bytes just before the ZIP central directory are the signing block magic. */
    private static boolean hasSigningBlock(File apk) throws IOException {
        try (RandomAccessFile file = new RandomAccessFile(apk, "r")) {
            long length = file.length();
            if (length < EOCD_MIN_SIZE) {
                return false;
            }
            // The end-of-central-directory record sits in the last 22 + 65535 (comment) bytes.
            int tailSize = (int) Math.min(length, EOCD_MIN_SIZE + 0xffff);
            byte[] tail = new byte[tailSize];
            file.seek(length - tailSize);
            file.readFully(tail);
            ByteBuffer buffer = ByteBuffer.wrap(tail).order(ByteOrder.LITTLE_ENDIAN);
            for (int i = tailSize - EOCD_MIN_SIZE; i >= 0; i--) {
                if (buffer.getInt(i) != EOCD_SIGNATURE) {
                    continue;
                }
                long centralDirOffset = buffer.getInt(i + 16) & 0xffffffffL;
                if (centralDirOffset < SIGNING_BLOCK_MAGIC.length || centralDirOffset > length) {
                    return false;
                }
                byte[] magic = new byte[SIGNING_BLOCK_MAGIC.length];
                file.seek(centralDirOffset - magic.length);
                file.readFully(magic);
                return Arrays.equals(magic, SIGNING_BLOCK_MAGIC);
            }
            return false;
        }
    }
}
