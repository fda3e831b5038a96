/*
 * Four singleton phases with no data, so checks use is or ==.
 */
package app.vpn2

/** The profile's part in a connection: Loading while an attempt runs, Failed once it dropped. */
sealed class ProfileState {
    object Initial : ProfileState()
    object Loading : ProfileState()
    object Ready : ProfileState()
    object Failed : ProfileState()
}
