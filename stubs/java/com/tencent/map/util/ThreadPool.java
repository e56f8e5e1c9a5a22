package com.tencent.map.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Navigation SDK utility (missing from the first commit): the shared pool network tasks run on. */
public final class ThreadPool {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    private ThreadPool() {
    }

    public static ExecutorService getExecutor() {
        return EXECUTOR;
    }
}
