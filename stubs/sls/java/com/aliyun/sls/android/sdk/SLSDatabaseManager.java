// Stand-in for the Aliyun SLS Android log client (com.aliyun.sls.android.sdk), written from the app's calls.
package com.aliyun.sls.android.sdk;

import android.content.Context;

import com.aliyun.sls.android.sdk.model.Log;
import com.aliyun.sls.android.sdk.model.LogGroup;
import com.aliyun.sls.android.sdk.request.PostLogRequest;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * The client's local log store. Every posted log is kept as one JSON line in
 * {@code <app files dir>/sls/<project>/<log store>.jsonl}, with its contents and the keys
 * {@code __time__}, {@code __topic__} and {@code __source__}.
 */
public class SLSDatabaseManager {

    private static final SLSDatabaseManager INSTANCE = new SLSDatabaseManager();

    private File rootDir;

    public static SLSDatabaseManager getInstance() {
        return INSTANCE;
    }

    /** Opens the store under the app's files dir; later calls keep the first one. */
    public synchronized void setupDB(Context context) {
        if (rootDir == null) {
            rootDir = new File(context.getApplicationContext().getFilesDir(), "sls");
        }
    }

    /** Appends the request's logs to its log store file; returns how many were kept. */
    synchronized int keep(PostLogRequest request) throws IOException {
        if (rootDir == null) {
            throw new IOException("setupDB was not called");
        }
        File dir = new File(rootDir, safeName(request.getProject()));
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File file = new File(dir, safeName(request.getLogStoreName()) + ".jsonl");
        LogGroup group = request.getLogGroup();
        int count = 0;
        try (Writer out = new OutputStreamWriter(new FileOutputStream(file, true), StandardCharsets.UTF_8)) {
            if (group == null) {
                return 0;
            }
            for (Log log : group.getLogs()) {
                JSONObject line = new JSONObject();
                line.put("__time__", log.getTime());
                line.put("__topic__", group.getTopic());
                line.put("__source__", group.getSource());
                for (Map.Entry<String, String> entry : log.getContents().entrySet()) {
                    line.put(entry.getKey(), entry.getValue());
                }
                out.write(line.toString());
                out.write('\n');
                count++;
            }
        } catch (JSONException e) {
            throw new IOException("cannot write a log line", e);
        }
        return count;
    }

    private static String safeName(String name) {
        return name.replaceAll("[^A-Za-z0-9._-]", "_");
    }
}
