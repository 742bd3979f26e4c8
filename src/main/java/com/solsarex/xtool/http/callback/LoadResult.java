/*
 * Mutable holder passed to DataLoader.load: the request key, the loaded data, and status fields
 * describing the outcome.
 */
package com.solsarex.xtool.http.callback;

public class LoadResult<K, T> {
    public K key;
    public T data;
    public Object tag;
    public Object extra;
    public String errorMessage;

    public boolean fromCache;

    public boolean finished;

    public boolean retry;

    public boolean success;

    public boolean cancelled;
}
