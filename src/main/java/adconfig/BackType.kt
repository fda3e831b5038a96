package adconfig

/** NONE marks the interstitial places kept for going back (LoadType.INTER_BACK). */
enum class BackType { NORMAL, NONE }
