package app.home2

/**
 * Idle is the only state that triggers the ad in SplashScreen.
 */
sealed class ScreenState {
  object Idle : ScreenState()
  object Active : ScreenState()
}
