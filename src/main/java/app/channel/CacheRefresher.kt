/*
 * Requests a non-forced repository refresh and ignores any thrown failure.
 */
package app.channel

import kotlinx.coroutines.CoroutineScope

class CacheRefresher {
    
    suspend fun refresh(scope: CoroutineScope) {
        runCatching { IptvRepository.refresh(force = false) }
    }
}
