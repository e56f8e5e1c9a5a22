/*
 * Process-wide, in-memory bitmap cache keyed by string, bounded by estimated byte size through an
 * LruCache. Recycled bitmaps are never stored, and on lookup they are removed and reported as
 * absent.
 */
package com.tencent.map.util;

import android.graphics.Bitmap;
import android.util.LruCache;

public class BitmapCache {

    /**
     * Capacity is 512 * 1024 = 524288 size units, and sizeOf counts 4 bytes per pixel, so one
     * 256x256 bitmap (262144) fills half the cache.
     */
    private final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(512 * 1024) {
        @Override
        public int sizeOf(String key, Bitmap value) {
            return calculateSize(key, value);
        }

        public int calculateSize(String key, Bitmap value) {
            if (null == value) {
                return 0;
            }
            int height = value.getHeight();
            int width = value.getWidth();
            if (height < 0 || width < 0) {
                return 0;
            }
            return height * width * 4;
        }
    };

    private BitmapCache() {
    }

    private static volatile BitmapCache instance;

    /**
     * Double-checked locking; the volatile field ensures other threads see a fully constructed
     * instance.
     */
    public static BitmapCache getInstance() {
        if (null == instance) {
            synchronized (BitmapCache.class) {
                if (null == instance) {
                    instance = new BitmapCache();
                }
            }
        }
        return instance;
    }

    public Bitmap get(String key) {
        Bitmap bitmap = cache.get(key);
        if (null != bitmap) {
            // A bitmap recycled after it was cached is dropped here, so callers never receive an
            // unusable bitmap.
            if (bitmap.isRecycled()) {
                cache.remove(key);
                return null;
            }
        }
        return bitmap;
    }

    public void clear() {
        cache.evictAll();
    }

    public void put(String key, Bitmap bitmap) {
        // Null bitmaps and recycled bitmaps are ignored.
        if (null != bitmap) {
            if (bitmap.isRecycled()) {
                return;
            }
            cache.put(key, bitmap);
        }
    }
}
