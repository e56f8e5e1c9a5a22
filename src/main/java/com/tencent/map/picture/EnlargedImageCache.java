/*
 * Caches image data on disk, keyed by a digest of the URL's last path segment, and keeps a
 * separate in-memory table of one integer size per URL. saveImage decrypts data flagged by its
 * first byte before writing, and loadImage reads it back. isCached probes the file through
 * FileUtil rather than the store. Every public method is synchronized on the instance, so writes,
 * reads and table changes don't interleave.
 */
package com.tencent.map.picture;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.map.commonlib.CommonLibJni;
import com.tencent.map.navi.support.logutil.TLog;
import com.tencent.map.util.DeviceCheck;
import com.tencent.map.util.FileStore;
import com.tencent.map.util.FileUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.Map;

public class EnlargedImageCache {

    @Retention(RetentionPolicy.SOURCE)
    public @interface EnlargedImageType{}

    private final FileStore storage;

    private final Map<String, Integer> imageSizes;

    /**
     *
     * @param dir 存储路径
     * @param storageNum 尺寸表的初始容量
     * @param storageSize 最大缓存空间
     */
    public EnlargedImageCache(String dir, int storageNum, long storageSize){
        // storageNum only sets the map's initial capacity; storageSize is handed to the store as
        // its limit.
        imageSizes = new HashMap<>(storageNum);
        storage = new FileStore(dir, storageSize);
    }

    private boolean isEncrypted(byte[] data) {
        // Needs at least one byte; saveImage rejects empty data before calling this.
        return (data[0] & 0xff) == 'A';
    }

    /**
     * 计算放大图缓存的key
     *
     * @param url 放大图缓存地址
     */
    private String cacheKey(String url) {
        if (url == null || url.isEmpty()) {
            return null;
        }

        String cacheName = null;
        try {
            // Example: "/img/cross12.png" becomes "cross12", then "cross12.dat", which is
            // digested. Equal stems in different directories share one key.
            cacheName = url.substring(url.lastIndexOf('/') + 1);
            int pos = cacheName.indexOf(".");
            if(pos >= 0) {
                // Cutting at the first dot also drops anything after it, such as a query string
                // after an extension.
                cacheName = cacheName.substring(0, pos);
            }
            cacheName += ".dat";
            String digest = FileUtil.digest(cacheName.getBytes());
            if (TextUtils.isEmpty(digest)) {
                // Falls back to the decimal hash code when the digest comes back empty.
                digest = cacheName.hashCode() + "";
            }
            cacheName = digest;
        } catch (Exception e) {
            return null;
        }
        return cacheName;
    }

    /**
     * 缓存放大图数据
     *
     * @param url 放大图缓存地址
     * @param data 图片数据
     */
    public synchronized boolean saveImage(String url, byte[] data) {
        // Writes are skipped while caching is disabled on the device; reads have no such gate.
        if (!DeviceCheck.isCacheEnabled()) {
            return false;
        }

        if (url == null || data == null || data.length == 0) {
            return false;
        }
        String fileId = cacheKey(url);
        if (fileId == null) {
            return false;
        }
        try {
            if (isEncrypted(data)) {
                // Decrypts in place, with the same array as source and target, so the decrypted
                // bytes are what gets written.
                CommonLibJni.decryptEnlargeImageData(data, data);
            }
            storage.writeFile(fileId, data);
        } catch (Exception e) {
            TLog.e("ImageCache", 1, "saveEnlargedImage:" + e.getMessage());
            return false;
        }
        return true;
    }

    /**
     * 读取缓存的放大图图片数据
     *
     * @param url 放大图缓存地址
     * @return 放大图二进制数据
     */
    public synchronized byte[] loadImage(String url) {
        byte[] data = null;
        try {
            data = readImageBytes(url);
        } catch (Exception e) {
            TLog.e("ImageCache", 1, "getVectorData:" + e.getMessage());
        }
        return data;
    }

    /**
     * 存储放大图数据的大小
     *
     * @param url  放大图缓存地址
     * @param w    尺寸值
     */
    public synchronized void putSize(String url, int w) {
        if (url != null) {
            imageSizes.put(url, w);
        }
    }

    public synchronized void clearSizes() {
        imageSizes.clear();
    }

    public synchronized int getSize(String url) {
        // -1 means no size is known for this URL, a null URL included.
        int size = -1;
        if (url != null && imageSizes.containsKey(url)) {
            try {
                size = imageSizes.get(url);
            } catch (Exception e) {
                // ignore
            }
        }
        return size;
    }

    public synchronized boolean isCached(Context ctx, String url) {

        String fileId = cacheKey(url);
        if (fileId == null) {
            return false;
        }
        // Looks under "intersection" relative to the context rather than asking the store.
        return FileUtil.fileExists(ctx, "intersection" + File.separator + fileId);
    }

    /**
     * 读取缓存的放大图图片数据
     *
     * @param url 放大图缓存地址
     * @return 放大图二进制数据
     */
    private byte[] readImageBytes(String url) {
        String fileId = cacheKey(url);
        if (fileId == null) {
            return null;
        }
        byte[] data = null;
        // A missing file gives a null stream and so a null result.
        InputStream stream = storage.openFile(fileId);
        if (stream == null) {
            return null;
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buf = new byte[1024];
            int l;
            // Reads in 1 KB chunks until end of stream. A read error leaves data null, and the
            // stream is closed in every case.
            while ((l = stream.read(buf)) != -1) {
                bytes.write(buf, 0, l);
            }
            data = bytes.toByteArray();
        } catch (Exception e) {
            TLog.e("ImageCache", 1, e);
        } finally {
            try {
                stream.close();
            } catch (IOException e) {
                TLog.e("ImageCache", 1, e);
            }
        }
        return data;
    }

}
