package com.tencent.map.util;

import java.util.concurrent.Executor;

/** Navigation SDK utility (missing from the first commit): the executor route-search tasks run on. */
public final class TaskExecutors {
    private TaskExecutors() {
    }

    public static Executor getExecutor() {
        return ThreadPool.getExecutor();
    }
}
