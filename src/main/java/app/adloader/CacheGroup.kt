package app.adloader

import adconfig.AdPriority
import adconfig.AdType

/** The cached ads of one type and priority. */
class CacheGroup(val type: AdType, val priority: AdPriority, val caches: MutableList<AdCache>, val extra: String)
