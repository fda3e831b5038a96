/*
 * Shows content under a key with that key's kept state; disposeContent forgets what is kept for a
 * key.
 */
package app.saveable

import androidx.compose.runtime.Composable

/**
 * Holder of saveable UI state for content identified by a key.
 */
interface SaveableStateRenderer {
    fun disposeContent(key: Any)

    /**
     * The key selects which saved state the content renders with.
     */
    @Composable
    fun renderContent(key: Any, content: @Composable () -> Unit)
}
