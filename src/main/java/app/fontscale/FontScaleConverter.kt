package app.fontscale

import androidx.compose.ui.unit.fontscaling.MathUtils
import kotlin.math.abs
import kotlin.math.sign

class FontScaleConverter(
    @JvmField val fromSpValues: FloatArray,
    @JvmField val toDpValues: FloatArray
) : androidx.compose.ui.unit.fontscaling.FontScaleConverter {

    init {
        // Values are paired by index, so both arrays need the same length, and an empty table
        // leaves no point to scale from.
        require(fromSpValues.size == toDpValues.size && fromSpValues.size != 0) {
            "Array lengths must match and be nonzero"
        }
    }

    /**
     * Converts the specified SP value to DP value based on the current segments.
     *
     * @param spVal The SP value to convert
     * @return The converted DP value
     */
    override fun convertSpToDp(spVal: Float): Float {
        return interpolate(spVal, fromSpValues, toDpValues)
    }

    /**
     * Converts the specified DP value to SP value based on the current segments.
     *
     * @param dpVal The DP value to convert
     * @return The converted SP value
     */
    override fun convertDpToSp(dpVal: Float): Float {
        return interpolate(dpVal, toDpValues, fromSpValues)
    }

    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other == null -> false
        other is FontScaleConverter ->
            fromSpValues.contentEquals(other.fromSpValues) &&
                    toDpValues.contentEquals(other.toDpValues)
        else -> false
    }

    /**
     * Hashes array contents to match equals, which compares contents rather than array identity.
     */
    override fun hashCode(): Int = 31 * fromSpValues.contentHashCode() + toDpValues.contentHashCode()

    override fun toString(): String {
        return "FontScaleConverter{fromSpValues=${fromSpValues.contentToString()}, toDpValues=${toDpValues.contentToString()}}"
    }

    companion object {

        private fun interpolate(x: Float, xArray: FloatArray, yArray: FloatArray): Float {
            val absX = abs(x)
            val signum = sign(x)

            // binarySearch needs xArray ascending; dpToSp searches toDpValues, so both arrays must
            // ascend. Only the magnitude is looked up, so negative inputs mirror positive ones and
            // zero yields zero.
            val index = xArray.binarySearch(absX)
            val returnYVal = if (index >= 0) {
                yArray[index]
            } else {
                // binarySearch returns -(insertion point) - 1 for a missing value.
                val nextIndex = -(index + 1)
                val prevIndex = nextIndex - 1
                if (prevIndex >= xArray.size - 1) {
                    // Past the last point: scale by the last known ratio.
                    val lastX = xArray[xArray.size - 1]
                    val lastY = yArray[xArray.size - 1]
                    // Guards the division below against NaN or infinity.
                    if (lastX == 0f) {
                        return 0f
                    }
                    // Uses the signed x and returns early, so the sign is not applied twice. E.g.
                    // a last pair 100 -> 200 maps 150 to 300.
                    return x * (lastY / lastX)
                }

                val xMin: Float
                val yMin: Float
                val xMax: Float
                val yMax: Float
                if (prevIndex == -1) {
                    // Below the first point: interpolate from the origin.
                    xMin = 0f
                    yMin = 0f

                    xMax = xArray[0]
                    yMax = yArray[0]
                } else {
                    xMin = xArray[prevIndex]
                    yMin = yArray[prevIndex]

                    xMax = xArray[nextIndex]
                    yMax = yArray[nextIndex]
                }
                MathUtils.constrainedMap(yMin, yMax, xMin, xMax, absX)
            }
            return signum * returnYVal
        }
    }
}
