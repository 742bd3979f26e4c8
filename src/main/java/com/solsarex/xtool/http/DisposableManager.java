/*
 * Collects Rx subscriptions in one lazily created CompositeDisposable so they can all be disposed
 * in a single call.
 */
package com.solsarex.xtool.http;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 统一管理 rx 订阅
 */

public class DisposableManager {

    private static CompositeDisposable compositeDisposable;

    public static void add(Disposable disposable) {
        if (disposable == null) return;
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(disposable);
    }

    public static void dispose() {
        if (compositeDisposable == null) return;
        compositeDisposable.dispose();
        compositeDisposable.clear();
        // A disposed CompositeDisposable disposes anything added later, so it is dropped and the
        // next add creates a new one.
        compositeDisposable = null;
    }

}
