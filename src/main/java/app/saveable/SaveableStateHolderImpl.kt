/*
 * Keeps saved state for each key of keyed content. savedStates holds the state of keys not on
 * screen, and holders holds the live RegistryHolder of each shown key. renderContent moves a key's
 * entry from the first to the second while it is shown and back on disposal, and saveAll merges
 * both for the Saver.
 */
package app.saveable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.ReusableContent
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.Saver

/**
 * The [SaveableStateRenderer] that rememberSaveableStateHolder creates: each key's content gets a
 * [SaveableRegistry] of its own through [SaveableRegistryKt.localRegistry], and what that registry
 * saves is kept here while the content is away, to be restored when the key is shown again.
 */
class SaveableStateHolderImpl(
    private val savedStates: MutableMap<Any, Map<*, *>> = mutableMapOf()
) : SaveableStateRenderer {
    private val holders = mutableMapOf<Any, RegistryHolder>()

    /** The registry this holder itself is saved in; it decides which keys and values can be saved. */
    var registry: SaveableRegistry? = null

    @Composable
    override fun renderContent(key: Any, content: @Composable () -> Unit) {
        // ReusableContent drops the remembered holder when key changes, so each key gets its own
        // registry.
        ReusableContent(key) {
            val holder = remember {
                require(registry?.canBeSaved(key) ?: true) { "Type of the key $key is not supported" }
                RegistryHolder(key)
            }
            CompositionLocalProvider(SaveableRegistryKt.localRegistry provides holder.registry, content = content)
            DisposableEffect(Unit) {
                require(key !in holders) { "Key $key was used multiple times" }
                // The holder's registry already read this entry when remember ran earlier in
                // composition, so dropping it here loses nothing.
                savedStates -= key
                holders[key] = holder
                onDispose {
                    holder.saveTo(savedStates)
                    holders -= key
                }
            }
        }
    }

    override fun disposeContent(key: Any) {
        val holder = holders[key]
        // A shown key is only marked, so its onDispose skips saving; a hidden key's stored state
        // goes at once.
        if (holder != null) holder.shouldSave = false else savedStates -= key
    }

    private fun saveAll(): MutableMap<Any, Map<*, *>>? {
        val map = savedStates.toMutableMap()
        holders.values.forEach { it.saveTo(map) }
        // Returns null rather than an empty map, so nothing is saved when no key has state.
        return map.ifEmpty { null }
    }

    inner class RegistryHolder(private val key: Any) {
        var shouldSave = true
        val registry: SaveableRegistry = SaveableRegistryKt.createSaveableRegistry(savedStates[key]) {
            this@SaveableStateHolderImpl.registry?.canBeSaved(it) ?: true
        }

        fun saveTo(map: MutableMap<Any, Map<*, *>>) {
            if (shouldSave) {
                val saved: Map<*, *> = registry.saveAll()
                // An empty save removes the key, so no empty entries are kept.
                if (saved.isEmpty()) map -= key else map[key] = saved
            }
        }
    }

    companion object {
        val Saver: Saver<SaveableStateHolderImpl, *> = Saver(
            save = { it.saveAll() },
            restore = { SaveableStateHolderImpl(it) }
        )
    }
}
