/*
 * One-shot snackbar message: Empty when nothing is pending, or Message with its text.
 */
package app.vpn2

sealed class ShowMessageState {
    object Empty : ShowMessageState()
    data class Message(val msg: String) : ShowMessageState()
}
