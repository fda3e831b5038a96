/*
 * Converts by enum name, so AdType.NONE, absent from AdFormat, throws IllegalArgumentException.
 */
package adconfig

import app.config.store.AdFormat

object AdTypeMapper {
    /** The format reported to the backend with an ad's revenue. */
    fun toAdFormat(type: AdType): AdFormat = AdFormat.valueOf(type.name)
}
