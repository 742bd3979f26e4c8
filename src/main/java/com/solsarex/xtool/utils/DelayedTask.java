/*
 * Posts a Runnable to the main thread after a delay and hands back a handle that can withdraw it
 * before it runs.
 */
package com.solsarex.xtool.utils;

import android.os.Handler;
import android.os.Looper;

public class DelayedTask {
    /**
     * 安排一个延迟执行的任务
     * @param task 要执行的任务
     * @param delayInMillis 延迟时间（毫秒）
     * @return 用于取消任务的句柄
     */
    public static CancelableTask scheduleDelayed(Runnable task, long delayInMillis) {
        // 创建主线程Handler
        Handler mainHandler = new Handler(Looper.getMainLooper());
        
        // 安排延迟任务
        mainHandler.postDelayed(task, delayInMillis);
        
        // 返回可取消的任务句柄
        return new CancelableTask(mainHandler);
    }
    
    /**
     * 可取消的任务句柄
     */
    public static class CancelableTask {
        private Handler mHandler;

        public CancelableTask(Handler handler) {
            this.mHandler = handler;
        }
        
        /**
         * 取消任务执行
         */
        public void cancel() {
            if (mHandler != null) {
                // Each scheduleDelayed call makes its own Handler, so removing everything queued
                // on it withdraws only that task. Once the task has run, this does nothing.
                mHandler.removeCallbacksAndMessages(null);
            }
        }
    }
}
