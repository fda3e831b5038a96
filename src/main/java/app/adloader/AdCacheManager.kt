/*
 * Keeps loaded ads in memory in a single shared instance, keyed by ad type and then by one group
 * per priority. addCache appends to the matching group and creates the type list and group on
 * first use. takeCache first drops ads older than an hour, then removes and returns the oldest ad
 * of the chosen group. clearCaches either empties everything or keeps only ads loaded over VPN.
 * Each pruning pass also removes groups and type entries left empty.
 */
package app.adloader

import adconfig.AdPlace
import adconfig.AdPriority
import adconfig.AdType

class AdCacheManager private constructor() {
    companion object {
        private val lock = Any()

        fun getInstance(): AdCacheManager = synchronized(lock) {
            if (instance == null) instance = AdCacheManager()
            instance!!
        }

        @Volatile
        private var instance: AdCacheManager? = null

        /**
         * Used as a removeIf predicate on a type's group list: it strips the group's non-VPN ads
         * and returns true when nothing remains, so the emptied group is dropped.
         */
        fun pruneOffVpn(group: CacheGroup): Boolean {
            group.caches.removeIf(::isOffVpn)
            return group.caches.isEmpty()
        }

        private fun isOffVpn(cache: AdCache): Boolean {
            return !cache.loadedOverVpn
        }

        // Removes every group left with no ad once the expired ads are gone; true when none is left
        private fun pruneCacheGroups(groups: MutableList<CacheGroup>): Boolean {
            groups.removeIf(::pruneExpiredAds)
            return groups.isEmpty()
        }

        private fun pruneExpiredAds(group: CacheGroup): Boolean {
            group.caches.removeIf(::isExpired)
            return group.caches.isEmpty()
        }

        private fun isExpired(item: AdCache): Boolean {
            // An ad expires once more than 3,600,000 ms (one hour) have passed since its time; at
            // exactly one hour it is still kept.
            val expired = (System.currentTimeMillis() - item.time) > 3600000L
            if (expired) AdLogger.log("remove expired ad :[${item.name}]")
            return expired
        }
    }

    var caches: MutableMap<AdType, MutableList<CacheGroup>> = mutableMapOf()

    fun addCache(adPlace: AdPlace, cache: AdCache) {
        if (caches[adPlace.type] == null) {
            caches[adPlace.type] = mutableListOf()
        }
        // Groups are matched by priority alone, so a group's extra is fixed by the first placement
        // that created it.
        if (caches[adPlace.type]?.find { it.priority == adPlace.priority } == null) {
            caches[adPlace.type]?.add(CacheGroup(adPlace.type, adPlace.priority, mutableListOf(), adPlace.extra))
        }
        AdLogger.log("add $adPlace, ${caches[adPlace.type]?.find { it.priority == adPlace.priority }?.caches}")

        // The ad is appended at the end, so takeCache's removeFirstOrNull hands out the oldest ad
        // of the group first.
        val groupCache = caches[adPlace.type]?.find { it.priority == adPlace.priority }?.caches
        if (groupCache != null) {
            groupCache.add(cache)
            AdLogger.log("add ${adPlace.label} $cache success")
        } else {
            AdLogger.log("add ${adPlace.label} fail")
        }
    }

    fun clearCaches(vpnMode: Boolean) {
        if (vpnMode) {
            caches.forEach { (_, typeCache) ->
                typeCache.removeIf(::pruneOffVpn)
            }
            // Drops type entries whose lists were emptied above and replaces the map with a new
            // mutable copy.
            caches = caches.filter { (_, list) -> list.isNotEmpty() }.toMutableMap()
            AdLogger.log("clear....")
        } else {
            caches.clear()
        }
    }

    fun takeCache(
        adType: AdType,
        backGroup: Boolean = false,
    ): AdCache? {
        // Prunes first so an expired ad is never returned. The ad taken leaves the cache, as the
        // SDK shows an ad only once.
        pruneExpiredGroups()
        return if (backGroup) {
            val group =
                caches[adType]?.find { it.priority == AdPriority.NONE }
            group?.caches?.removeFirstOrNull()
        } else {
            // Picks the non-empty group with the smallest priority by AdPriority's ordering.
            val group = caches[adType]?.filter { it.caches.isNotEmpty() }?.minByOrNull { it.priority }
            group?.caches?.removeFirstOrNull()
        }
    }

    /**
     * True when the type has no list, the list has no group at this priority, or that group holds
     * no ads.
     */
    fun hasNoCaches(adPlace: AdPlace): Boolean {
        return caches[adPlace.type]?.find { it.priority == adPlace.priority }?.caches?.isEmpty()
            ?: true
    }

    fun pruneExpiredGroups() {
        // Removes a whole type entry once none of its groups holds an ad.
        caches.values.removeIf(::pruneCacheGroups)
    }
}
