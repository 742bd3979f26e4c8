/*
 * Hands results produced on any thread to a ResultCallback on the main thread. The constructor
 * binds a Handler to the context's main looper. postSuccess and postFailure wrap the value in a
 * pooled Message tagged 0 or 1. handleMessage then routes by that tag to onSuccess or onFailure.
 */
package com.solsarex.xtool.callback.dispatch;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.solsarex.xtool.callback.ResultCallback;

public class ResultDispatcher<T> {
    Handler mHandler;

    public ResultDispatcher(Context context, final ResultCallback callback) {
        mHandler = new Handler(context.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Tags must match postSuccess (0) and postFailure (1); a message with any other
                // tag is ignored.
                if (msg.what == 0) {
                    callback.onSuccess(msg.obj);
                } else if (msg.what == 1) {
                    callback.onFailure((Exception) msg.obj);
                }
            }
        };
    }

    public void postSuccess(T object) {
        Message message = Message.obtain();
        message.obj = object;
        message.what = 0;
        mHandler.sendMessage(message);
    }

    public void postFailure(Exception exception) {
        Message message = Message.obtain();
        message.obj = exception;
        message.what = 1;
        mHandler.sendMessage(message);
    }
}
