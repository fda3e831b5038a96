package app.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.painter.Painter

/**
 * The flag of a two-letter country code, or the placeholder: CountryFlags.flagForCountryCode as
 * the screens written in Kotlin call it.
 */
@Composable
fun flagForCountryCode(countryCode: String?): Painter = CountryFlags.flagForCountryCode(countryCode, currentComposer, 0)
