/*
 * Runs each submitted task on one shared cached thread pool, which the first call creates under
 * the class lock.
 */
package com.solsarex.xtool.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 后台工作处理
 */
public class BackgroundTasks {
    static ExecutorService executor;
    public static synchronized void execute(Runnable task){
        if (executor == null) {
            executor = Executors.newCachedThreadPool();
        }
        executor.execute(task);
    }

}
