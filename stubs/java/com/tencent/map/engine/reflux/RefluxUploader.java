package com.tencent.map.engine.reflux;

import android.content.Context;

import com.tencent.map.tools.net.NetManager;
import com.tencent.map.tools.net.NetResponse;
import com.tencent.map.util.FileUtil;
import com.tencent.map.util.ThreadPool;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;

/**
 * Navigation SDK class (missing from the first commit): writes a navigation recording to
 * "reflux/<fileName>" and uploads a finished one to the guidance-data service.
 */
public class RefluxUploader {
    static final String UPLOAD_URL = "https://guideupload.example/mapfilesrv/fileup";

    /** Outcome of an upload. */
    public interface RefluxCallback {
        void onUploadStart();

        void onUploadSuccess();

        void onUploadFailed();
    }

    private final Context context;
    private final RefluxCallback callback;

    public RefluxUploader(Context context, RefluxCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    private File file(RefluxInfo info) {
        return FileUtil.getFile(context, "reflux" + File.separator + info.fileName);
    }

    private void append(RefluxInfo info, byte[] data) {
        File f = file(info);
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f, true)) {
            out.write(data);
        } catch (IOException e) {
            // The recording is best effort.
        }
    }

    /** Starts the recording with its head line. */
    public void uploadHead(RefluxInfo info) {
        append(info, (info.sessionId + "|" + info.typeFlag + "|" + info.createTime + "\n").getBytes());
    }

    public void uploadBody(byte[] data, RefluxInfo info) {
        if (data != null) append(info, data);
    }

    /** Uploads the recording named by the head. */
    public void writeHead(final RefluxInfo info) {
        if (info == null || info.fileName == null) return;
        callback.onUploadStart();
        ThreadPool.getExecutor().submit(() -> {
            File f = file(info);
            boolean ok = false;
            try {
                if (f.exists()) {
                    NetResponse r = NetManager.getInstance().builder().url(UPLOAD_URL + "?name=" + info.fileName)
                            .postData(Files.readAllBytes(f.toPath())).doPost();
                    ok = r.exception == null && r.statusCode == 200;
                }
            } catch (IOException e) {
                ok = false;
            }
            if (ok) callback.onUploadSuccess();
            else callback.onUploadFailed();
        });
    }
}
