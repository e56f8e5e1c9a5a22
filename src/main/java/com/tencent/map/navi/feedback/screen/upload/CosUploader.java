/*
 * Uploads one file under a key by running CosNetTools.doPut on an AsyncTask and reports the
 * outcome to the UploadCallback given at construction. upload stores its arguments in fields that
 * a new UploadTask copies, then starts the task; the result string decides between onUploadSuccess
 * and onUploadFailure.
 */
package com.tencent.map.navi.feedback.screen.upload;

import android.os.AsyncTask;
import android.util.Log;

import com.tencent.map.navi.support.net.CosNetTools;

import java.io.File;
import java.util.TreeMap;

public class CosUploader {
    private UploadCallback listener = null;
    private File file = null;
    private String key = "";
    private TreeMap<String, String> params = null;

    public CosUploader(UploadCallback listener) {
        this.listener = listener;
    }

    /**
     * Each task copies the fields when it is created, so calling upload again before a task
     * finishes does not change what that task will read.
     */
    public void upload(File file, String key, TreeMap<String, String> params) {
        this.file = file;
        this.key = key;
        this.params = params;
        new UploadTask().execute();
    }

    /**
     * The field initializers run when the inner instance is constructed and read the outer fields
     * set just before in upload.
     */
    public class UploadTask extends AsyncTask<String, Integer, String> {
        private final File taskFile = file;
        private final String taskKey = key;
        private final TreeMap<String, String> taskParams = params;
        @Override
        public String doInBackground(String... strings) {
            // A null file or key skips the upload and returns null, which handleResult treats as
            // failure.
            if (taskFile != null && taskKey != null) {
                return CosNetTools.doPut(taskFile, taskKey, taskParams);
            }
            return null;
        }

        @Override
        public void onPostExecute(String result) {
            handleResult(result);
        }

        /**
         * Runs on the main thread via onPostExecute. Only the exact string "200" counts as
         * success; any other code, including null, calls onUploadFailure, and with no listener the
         * code is only logged.
         */
        public void handleResult(String resCode) {
            if ("200".equals(resCode) && listener != null) {
                listener.onUploadSuccess();
            } else if (!"200".equals(resCode) && listener != null) {
                listener.onUploadFailure();
            }
            Log.d("SignHepler", "CosUploadTask : " + resCode);
        }
    }

    public interface UploadCallback {
        void onUploadSuccess();

        void onUploadFailure();
    }
}
