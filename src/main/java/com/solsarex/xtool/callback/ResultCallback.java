/*
 * Callback contract reporting either a typed result or an exception.
 */
package com.solsarex.xtool.callback;

public interface ResultCallback<T> {
    void onSuccess(T t);

    void onFailure(Exception e);
}
