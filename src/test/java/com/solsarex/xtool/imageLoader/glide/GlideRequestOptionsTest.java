/*
 * Checks that skipping the memory cache and limiting loads to the cache are separate flags, each
 * leaving the other at its default.
 */
package com.solsarex.xtool.imageLoader.glide;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Each typed cache setter sets its own Glide option and leaves the other alone. */
@RunWith(RobolectricTestRunner.class)
public class GlideRequestOptionsTest {

    @Test
    public void skippingTheMemoryCacheStillLoadsFromTheNetworkAndCacheOnlyStillUsesTheMemoryCache() {
        GlideRequestOptions skip = new GlideRequestOptions().withSkipMemoryCache(true);
        assertFalse(skip.isMemoryCacheable());
        assertFalse(skip.getOnlyRetrieveFromCache());

        // Cache-only retrieval leaves memory caching on.
        GlideRequestOptions cacheOnly = new GlideRequestOptions().withOnlyRetrieveFromCache(true);
        assertTrue(cacheOnly.isMemoryCacheable());
        assertTrue(cacheOnly.getOnlyRetrieveFromCache());
    }
}
