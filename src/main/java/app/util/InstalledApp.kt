/*
 * Holds one installed app's label and package name, with an icon fetched only on first access.
 */
package app.util

import android.graphics.drawable.Drawable

/**
 * A launchable app as AppIntents.getLaunchableApps lists it. The icon is loaded the first time it
 * is read.
 */
class InstalledApp(val label: String, val packageName: String, iconLoader: () -> Drawable) {
    val icon: Drawable by lazy(iconLoader)
}
