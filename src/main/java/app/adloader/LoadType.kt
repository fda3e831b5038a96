package app.adloader

/** Which places of the configuration a load round takes (see AdLoader.load). */
enum class LoadType { ALL, OPEN, INTER, BANNER, NATIVE, ALL_WITHOUT_BACK, INTER_BACK, INTER_NATIVE }
