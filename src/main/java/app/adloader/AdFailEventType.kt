/*
 * Failure kinds, show or load, that trackAdError forwards to AdLoader.emitState.
 */
package app.adloader

sealed class AdFailEventType {
    object AdShowFailEventType : AdFailEventType()
    object AdLoadFailEventType : AdFailEventType()
}
