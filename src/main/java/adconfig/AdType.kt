package adconfig

/** The SDK format of an ad place. */
enum class AdType { OPEN, INTER, NATIVE, BANNER, NONE }
