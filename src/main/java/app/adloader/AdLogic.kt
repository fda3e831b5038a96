package app.adloader

/** The switches of the connection dialog (ConnectionDialog). */
object AdLogic {
    /** Load the interstitial with the native ad (LoadType.INTER_NATIVE) rather than the native ad alone. */
    fun showCombinedNativeOnFailLoad(): Boolean = RemoteConfig.settings?.combinedNativeOnFailLoad ?: false

    /** How long the dialog waits for its ad, in milliseconds. */
    fun getTimeoutForFastDialog(): Long = RemoteConfig.settings?.fastDialogTimeout ?: 3000L
}
