/*
 * Drops the repository's in-memory caches every 20 minutes and forces a full refresh when the
 * stored cache is over 6 hours old.
 */
package app.channel

import kotlinx.coroutines.CoroutineScope

class CacheExpiryCheck {
    
    suspend fun check(scope: CoroutineScope) {
        val now = System.currentTimeMillis()
        
        // 20 minutes
        if (now - IptvRepository.lastCleanup > 1200000L) {
            // The timestamp is set before clearing, so the next cleanup waits another full window.
            IptvRepository.lastCleanup = now
            IptvRepository.responseCache.clear()
            IptvRepository.cachedList = null
            IptvRepository.cachedMap = null
        }
        
        // 6 hours
        val cacheExpired = now - CacheStore.lastRefresh() > 21600000L
        if (cacheExpired) {
            runCatching { IptvRepository.refresh(force = true) }
        }
    }
}
