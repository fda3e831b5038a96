/*
 * Pending targets that HomeScreen checks when the connection state changes; First isn't handled
 * there.
 */
package app.vpn2

sealed class Destination {
    object First : Destination()
    object Second : Destination()
    object Third : Destination()
    object Fourth : Destination()
}
