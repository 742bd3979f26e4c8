// Stand-in for OkGo's cache modes (com.lzy.okgo): DEFAULT follows the HTTP protocol, no own cache.
package com.lzy.okgo.cache;

public enum CacheMode {
    DEFAULT, NO_CACHE, REQUEST_FAILED_READ_CACHE, IF_NONE_CACHE_REQUEST, FIRST_CACHE_THEN_REQUEST
}
