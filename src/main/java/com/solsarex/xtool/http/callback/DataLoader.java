/*
 * Contract for code that fills a LoadResult, possibly throwing a package-lookup failure.
 */
package com.solsarex.xtool.http.callback;

import android.content.pm.PackageManager;

public abstract interface DataLoader<K, T> {
    public abstract void load(LoadResult<K, T> result) throws PackageManager.NameNotFoundException;
}
