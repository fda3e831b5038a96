/*
 * Sealed screen state whose only defined case is the Initial object.
 */
package app.vpn2

sealed class ScreenState {
    object Initial : ScreenState()
}
