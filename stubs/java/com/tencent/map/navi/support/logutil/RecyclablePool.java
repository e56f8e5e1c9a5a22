package com.tencent.map.navi.support.logutil;

import java.util.ArrayDeque;

/** Navigation SDK class (missing from the first commit): reuses log items, keeping at most maxReuse. */
public class RecyclablePool {
    /** Guards the links between pooled items. */
    public static final Object REC_POOL_LOCk = new Object();
    private final ArrayDeque<LogItem> free = new ArrayDeque<>();
    private final int maxReuse;

    public RecyclablePool(Class<? extends LogItem> type, int maxReuse) {
        this.maxReuse = maxReuse;
    }

    public Object obtain(Class<? extends LogItem> type) {
        synchronized (REC_POOL_LOCk) {
            LogItem item = free.poll();
            return item != null ? item : new LogItem();
        }
    }

    public void recycle(LogItem item) {
        synchronized (REC_POOL_LOCk) {
            item.reset();
            if (free.size() < maxReuse) free.push(item);
        }
    }
}
