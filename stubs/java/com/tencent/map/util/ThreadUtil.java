package com.tencent.map.util;

import java.util.concurrent.Executor;

/** Navigation SDK utility (missing from the first commit): the executor background tasks run on. */
public final class ThreadUtil {
    private ThreadUtil() {
    }

    public static Executor getExecutor() {
        return ThreadPool.getExecutor();
    }
}
