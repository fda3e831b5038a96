package adconfig

/** In order of use: the cache hands out the lowest one first; NONE is the back group. */
enum class AdPriority { HIGH, LOW, NONE }
