/*
 * Kinds of ad events that trackAdClick forwards to AdLoader.emitAction.
 */
package app.adloader

sealed class AdEventType {
    object AdImpressionEventType : AdEventType()
    object AdClickEventType : AdEventType()
}
