/*
 * Groups thin Java-callable forwards to Compose: keeps decodes the $default masks, the composable
 * wrappers pass their arguments on by position, and the remaining helpers reach value-class
 * properties, constants and constructors, or box and unbox them. Nothing is cached or shared
 * between calls; each function computes its result from its arguments alone. The exceptions are
 * the composables, which read composition locals for their defaults and must run inside a
 * composition. Overloads sharing a @JvmName are told apart on the JVM by their parameter types
 * after value classes unwrap, so two overloads whose unwrapped types coincide would clash.
 */
@file:JvmName("ComposeCalls")
@file:Suppress("UNUSED_PARAMETER")
@file:OptIn(ExperimentalMaterial3Api::class)

package app.compose

/*
 * The Compose calls that the app's compiled-form Java makes but cannot write: their JVM names
 * carry a '-' (value-class parameters such as Dp, Color, TextUnit), or they are Kotlin's synthetic
 * $default methods, or the inline value class Updater. Each function here makes the one real call,
 * under a name Java can write; the mask-taking ones keep the $default form's meaning (a set bit
 * leaves that argument at its default).
 */

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardColors
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FabPosition
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.BlurredEdgeTreatment
import androidx.compose.ui.draw.blur
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.center
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.PaintingStyle
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.Hyphens
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextGeometricTransform
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.text.style.TextMotion
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

/**
 * True when bit number bit is set in the mask; infix and binds tighter than !=, so this reads
 * (this and (1 shl bit)) != 0. Example: mask 5, binary 101, keeps bits 0 and 2 but not bit 1.
 */
private fun Int.keeps(bit: Int) = this and (1 shl bit) != 0

/** The composer as an Updater of layout nodes (Updater's constructor). */
fun updater(composer: Composer): Composer = composer

/** Updater.set: writes value through block when the node is new or the value changed. */
fun <T, V> set(composer: Composer, value: V, block: T.(V) -> Unit) = Updater<T>(composer).set(value, block)

/**
 * Color is a value class, so Java receives the returned Color in its packed long form.
 */
@JvmName("transparent")
fun transparent(): Color = Color.Transparent

/**
 * Color.White, returned the same way as transparent.
 */
@JvmName("white")
fun white(): Color = Color.White

/**
 * Rounds all four corners by the same size; the Dp arrives from Java as a float.
 */
@JvmName("RoundedCornerShape")
fun roundedCornerShape(size: Dp) = RoundedCornerShape(size)

/**
 * Bits 0 to 4 stand for the five colors in parameter order; a set bit sends Color.Unspecified
 * instead of the given color. Example: mask 8 sends Unspecified for titleContentColor only.
 */
@JvmName("copy")
fun copy(
    colors: TopAppBarColors, containerColor: Color, scrolledContainerColor: Color, navigationIconContentColor: Color,
    titleContentColor: Color, actionIconContentColor: Color, mask: Int, marker: Any?,
) = colors.copy(
    if (mask.keeps(0)) Color.Unspecified else containerColor,
    if (mask.keeps(1)) Color.Unspecified else scrolledContainerColor,
    if (mask.keeps(2)) Color.Unspecified else navigationIconContentColor,
    if (mask.keeps(3)) Color.Unspecified else titleContentColor,
    if (mask.keeps(4)) Color.Unspecified else actionIconContentColor,
)

/**
 * Bits 0 to 23 follow the parameters from color to textMotion; a set bit takes the value already
 * in style, just as if copy were called without that argument. Example: mask 2 keeps
 * style.fontSize and takes every other argument as passed; mask 16777215, all 24 bits, returns a
 * copy equal to style.
 */
@JvmName("copy")
fun copy(
    style: TextStyle, color: Color, fontSize: TextUnit, fontWeight: FontWeight?, fontStyle: FontStyle?,
    fontSynthesis: FontSynthesis?, fontFamily: FontFamily?, fontFeatureSettings: String?, letterSpacing: TextUnit,
    baselineShift: BaselineShift?, textGeometricTransform: TextGeometricTransform?, localeList: LocaleList?,
    background: Color, textDecoration: TextDecoration?, shadow: Shadow?, drawStyle: DrawStyle?, textAlign: TextAlign,
    textDirection: TextDirection, lineHeight: TextUnit, textIndent: TextIndent?, platformStyle: PlatformTextStyle?,
    lineHeightStyle: LineHeightStyle?, lineBreak: LineBreak, hyphens: Hyphens, textMotion: TextMotion?, mask: Int, marker: Any?,
) = style.copy(
    color = if (mask.keeps(0)) style.color else color,
    fontSize = if (mask.keeps(1)) style.fontSize else fontSize,
    fontWeight = if (mask.keeps(2)) style.fontWeight else fontWeight,
    fontStyle = if (mask.keeps(3)) style.fontStyle else fontStyle,
    fontSynthesis = if (mask.keeps(4)) style.fontSynthesis else fontSynthesis,
    fontFamily = if (mask.keeps(5)) style.fontFamily else fontFamily,
    fontFeatureSettings = if (mask.keeps(6)) style.fontFeatureSettings else fontFeatureSettings,
    letterSpacing = if (mask.keeps(7)) style.letterSpacing else letterSpacing,
    baselineShift = if (mask.keeps(8)) style.baselineShift else baselineShift,
    textGeometricTransform = if (mask.keeps(9)) style.textGeometricTransform else textGeometricTransform,
    localeList = if (mask.keeps(10)) style.localeList else localeList,
    background = if (mask.keeps(11)) style.background else background,
    textDecoration = if (mask.keeps(12)) style.textDecoration else textDecoration,
    shadow = if (mask.keeps(13)) style.shadow else shadow,
    drawStyle = if (mask.keeps(14)) style.drawStyle else drawStyle,
    textAlign = if (mask.keeps(15)) style.textAlign else textAlign,
    textDirection = if (mask.keeps(16)) style.textDirection else textDirection,
    lineHeight = if (mask.keeps(17)) style.lineHeight else lineHeight,
    textIndent = if (mask.keeps(18)) style.textIndent else textIndent,
    platformStyle = if (mask.keeps(19)) style.platformStyle else platformStyle,
    lineHeightStyle = if (mask.keeps(20)) style.lineHeightStyle else lineHeightStyle,
    lineBreak = if (mask.keeps(21)) style.lineBreak else lineBreak,
    hyphens = if (mask.keeps(22)) style.hyphens else hyphens,
    textMotion = if (mask.keeps(23)) style.textMotion else textMotion,
)

/**
 * The defaults repeat material3 Text's own, and arguments go by position, so their order here must
 * stay that of material3 Text; style reads LocalTextStyle at the call site.
 */
@JvmName("Text")
@Composable
fun Text(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null,
    style: TextStyle = LocalTextStyle.current,
) = androidx.compose.material3.Text(
    text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign,
    lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style,
)

/**
 * The same positional forwarding as Text; contentColor's default is derived from the
 * containerColor actually passed, through contentColorFor.
 */
@JvmName("Scaffold")
@Composable
fun Scaffold(
    modifier: Modifier = Modifier,
    topBar: @Composable () -> Unit = {},
    bottomBar: @Composable () -> Unit = {},
    snackbarHost: @Composable () -> Unit = {},
    floatingActionButton: @Composable () -> Unit = {},
    floatingActionButtonPosition: FabPosition = FabPosition.End,
    containerColor: Color = MaterialTheme.colorScheme.background,
    contentColor: Color = contentColorFor(containerColor),
    contentWindowInsets: WindowInsets = ScaffoldDefaults.contentWindowInsets,
    content: @Composable (PaddingValues) -> Unit,
) = androidx.compose.material3.Scaffold(
    modifier, topBar, bottomBar, snackbarHost, floatingActionButton, floatingActionButtonPosition, containerColor,
    contentColor, contentWindowInsets, content,
)

/**
 * Forwards by position in material3 TopAppBar's order; colors defaults to
 * TopAppBarDefaults.topAppBarColors(), evaluated during composition.
 */
@JvmName("TopAppBar")
@Composable
fun TopAppBar(
    title: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    navigationIcon: @Composable () -> Unit = {},
    actions: @Composable RowScope.() -> Unit = {},
    expandedHeight: Dp = TopAppBarDefaults.TopAppBarExpandedHeight,
    windowInsets: WindowInsets = TopAppBarDefaults.windowInsets,
    colors: TopAppBarColors = TopAppBarDefaults.topAppBarColors(),
    scrollBehavior: TopAppBarScrollBehavior? = null,
) = androidx.compose.material3.TopAppBar(
    title, modifier, navigationIcon, actions, expandedHeight, windowInsets, colors, scrollBehavior,
)

/**
 * Returns the same color as the nullable type, which Kotlin stores boxed, for Java code that needs
 * Color as an object.
 */
@JvmName("box")
fun box(color: Color): Color? = color

/**
 * Bit 0 stands for fraction, and a set bit gives 1f, the full width; e.g. mask 0 with fraction
 * 0.5f takes half the available width.
 */
@JvmName("fillMaxWidth")
fun fillMaxWidth(modifier: Modifier, fraction: Float, mask: Int, marker: Any?) =
    modifier.fillMaxWidth(if (mask.keeps(0)) 1f else fraction)

/**
 * Works as fillMaxWidth does, applied to both dimensions: a set bit 0 fills all the available
 * space.
 */
@JvmName("fillMaxSize")
fun fillMaxSize(modifier: Modifier, fraction: Float, mask: Int, marker: Any?) =
    modifier.fillMaxSize(if (mask.keeps(0)) 1f else fraction)

/**
 * Without a mask both values are used as given: horizontal on start and end, vertical on top and
 * bottom.
 */
@JvmName("padding")
fun padding(modifier: Modifier, horizontal: Dp, vertical: Dp) = modifier.padding(horizontal, vertical)

/**
 * Bit 0 zeroes horizontal and bit 1 zeroes vertical; e.g. mask 2 with 16.dp and 8.dp gives 16.dp
 * on each side and nothing above or below.
 */
@JvmName("padding")
fun padding(modifier: Modifier, horizontal: Dp, vertical: Dp, mask: Int, marker: Any?) =
    modifier.padding(if (mask.keeps(0)) 0.dp else horizontal, if (mask.keeps(1)) 0.dp else vertical)

/**
 * Bit 0 belongs to brush, which is always used; bit 1 gives RectangleShape and bit 2 full opacity,
 * 1f. shape must be non-null unless bit 1 is set, or the !! throws NullPointerException.
 */
@JvmName("background")
fun background(modifier: Modifier, brush: Brush, shape: Shape?, alpha: Float, mask: Int, marker: Any?) =
    modifier.background(brush, if (mask.keeps(1)) RectangleShape else shape!!, if (mask.keeps(2)) 1f else alpha)

/**
 * Only bit 0 is read, defaulting enabled to true; onClickLabel and role pass through unchanged, so
 * a Java caller wanting their defaults passes null.
 */
@JvmName("clickable")
fun clickable(modifier: Modifier, enabled: Boolean, onClickLabel: String?, role: Role?, onClick: () -> Unit, mask: Int, marker: Any?) =
    modifier.clickable(if (mask.keeps(0)) true else enabled, onClickLabel, role, onClick)

/**
 * weight is a member extension of RowScope, so with(scope) supplies the receiver; bit 0 is weight,
 * always used, and bit 1 defaults fill to true.
 */
@JvmName("weight")
fun weight(scope: RowScope, modifier: Modifier, weight: Float, fill: Boolean, mask: Int, marker: Any?) =
    with(scope) { modifier.weight(weight, if (mask.keeps(1)) true else fill) }

/**
 * Bit 0 is colors; bits 1 to 3 restore startY 0f, endY positive infinity and TileMode.Clamp.
 * Example: mask 6 runs the gradient from the top of the area to its bottom with the given
 * tileMode.
 */
@JvmName("verticalGradient")
fun verticalGradient(companion: Brush.Companion, colors: List<Color>, startY: Float, endY: Float, tileMode: TileMode, mask: Int, marker: Any?) =
    companion.verticalGradient(
        colors,
        if (mask.keeps(1)) 0f else startY,
        if (mask.keeps(2)) Float.POSITIVE_INFINITY else endY,
        if (mask.keeps(3)) TileMode.Clamp else tileMode,
    )

/**
 * A border of the given width painted with brush, such as a gradient.
 */
@JvmName("BorderStroke")
fun borderStroke(width: Dp, brush: Brush) = BorderStroke(width, brush)

/**
 * The same border in one color; on the JVM this overload differs from the Brush one by the long
 * that Color unwraps to.
 */
@JvmName("BorderStroke")
fun borderStroke(width: Dp, color: Color) = BorderStroke(width, color)

/**
 * Works like the TopAppBarColors copy: bits 0 to 3 map containerColor, contentColor and the two
 * disabled colors, and each set bit sends Color.Unspecified.
 */
@JvmName("copy")
fun copy(colors: CardColors, containerColor: Color, contentColor: Color, disabledContainerColor: Color, disabledContentColor: Color, mask: Int, marker: Any?) =
    colors.copy(
        if (mask.keeps(0)) Color.Unspecified else containerColor,
        if (mask.keeps(1)) Color.Unspecified else contentColor,
        if (mask.keeps(2)) Color.Unspecified else disabledContainerColor,
        if (mask.keeps(3)) Color.Unspecified else disabledContentColor,
    )

/**
 * Forwards by position; tint defaults to LocalContentColor at the call site, so the icon takes the
 * surrounding content color.
 */
@JvmName("Icon")
@Composable
fun Icon(painter: Painter, contentDescription: String?, modifier: Modifier = Modifier, tint: Color = LocalContentColor.current) =
    androidx.compose.material3.Icon(painter, contentDescription, modifier, tint)

/**
 * The horizontal twin of verticalGradient: bits 1 to 3 restore startX 0f, endX positive infinity
 * and TileMode.Clamp.
 */
@JvmName("horizontalGradient")
fun horizontalGradient(companion: Brush.Companion, colors: List<Color>, startX: Float, endX: Float, tileMode: TileMode, mask: Int, marker: Any?) =
    companion.horizontalGradient(
        colors,
        if (mask.keeps(1)) 0f else startX,
        if (mask.keeps(2)) Float.POSITIVE_INFINITY else endX,
        if (mask.keeps(3)) TileMode.Clamp else tileMode,
    )

/**
 * A plain color background in the given shape, with no mask.
 */
@JvmName("background")
fun background(modifier: Modifier, color: Color, shape: Shape) = modifier.background(color, shape)

/**
 * Bit 0 is color, always used, and bit 1 gives RectangleShape; as with the brush form, a null
 * shape needs bit 1 set.
 */
@JvmName("background")
fun background(modifier: Modifier, color: Color, shape: Shape?, mask: Int, marker: Any?) =
    modifier.background(color, if (mask.keeps(1)) RectangleShape else shape!!)

/**
 * The same padding on all four sides.
 */
@JvmName("padding")
fun padding(modifier: Modifier, all: Dp) = modifier.padding(all)

/**
 * Requests exactly width by height, within the constraints the parent passes down.
 */
@JvmName("size")
fun size(modifier: Modifier, width: Dp, height: Dp) = modifier.size(width, height)

/**
 * radius is in Dp; edgeTreatment decides how the blur meets the bounds, e.g. the value rectangle()
 * returns.
 */
@JvmName("blur")
fun blur(modifier: Modifier, radius: Dp, edgeTreatment: BlurredEdgeTreatment) = modifier.blur(radius, edgeTreatment)

/** BlurredEdgeTreatment.Rectangle: the blur is clipped to the bounds. */
@JvmName("rectangle")
fun rectangle() = BlurredEdgeTreatment.Rectangle

/**
 * Bits 0 to 3 follow alpha, red, green and blue; a set bit keeps that channel of color. Example:
 * mask 14 with alpha 0.5f gives the same color at half opacity.
 */
@JvmName("copy")
fun copy(color: Color, alpha: Float, red: Float, green: Float, blue: Float, mask: Int, marker: Any?) = color.copy(
    if (mask.keeps(0)) color.alpha else alpha,
    if (mask.keeps(1)) color.red else red,
    if (mask.keeps(2)) color.green else green,
    if (mask.keeps(3)) color.blue else blue,
)

/**
 * Boxes the IntSize into its nullable form for Java code that stores it as an object; unbox
 * reverses this.
 */
@JvmName("boxSize")
fun boxSize(size: IntSize): IntSize? = size

/**
 * Throws NullPointerException on null, so pass only values that came from boxSize.
 */
@JvmName("unbox")
fun unbox(size: IntSize?): IntSize = size!!

/**
 * IntSize is a value class over one long, so Java cannot call its getters directly; width and
 * height read them in pixels.
 */
@JvmName("width")
fun width(size: IntSize) = size.width

@JvmName("height")
fun height(size: IntSize) = size.height

/**
 * Size and IntSize both unwrap to a long on the JVM, so the Size getters need names distinct from
 * width and height.
 */
@JvmName("widthOf")
fun widthOf(size: Size) = size.width

@JvmName("heightOf")
fun heightOf(size: Size) = size.height

/**
 * The center of a Size measured from its origin: half its width and half its height.
 */
@JvmName("centerOf")
fun centerOf(size: Size) = size.center

/**
 * Rect is a regular class, so this overload can share the centerOf name with the Size one.
 */
@JvmName("centerOf")
fun centerOf(rect: Rect) = rect.center

/**
 * Offset.Zero, for Java, which cannot reach the value-class constant.
 */
@JvmName("offsetZero")
fun offsetZero() = Offset.Zero

/**
 * xOf and yOf read an Offset's coordinates in pixels.
 */
@JvmName("xOf")
fun xOf(offset: Offset) = offset.x

@JvmName("yOf")
fun yOf(offset: Offset) = offset.y

/**
 * A Rect whose top-left corner is offset and whose extent is size; e.g. Offset(10f, 20f) with
 * Size(30f, 40f) reaches right 40 and bottom 60.
 */
@JvmName("Rect")
fun rect(offset: Offset, size: Size) = Rect(offset, size)

/**
 * Paint's color setter takes the Color value class, which this sets from Java.
 */
@JvmName("setColor")
fun setColor(paint: Paint, color: Color) {
    paint.color = color
}

/**
 * Chooses fill or stroke painting; fill() supplies PaintingStyle.Fill.
 */
@JvmName("setStyle")
fun setStyle(paint: Paint, style: PaintingStyle) {
    paint.style = style
}

@JvmName("fill")
fun fill() = PaintingStyle.Fill

/**
 * Bit 0 is image; bit 1 restores srcOffset to IntOffset.Zero and bit 2 srcSize to the full image,
 * so mask 6 draws the whole image into the destination. dstOffset, dstSize and paint are always
 * taken as passed.
 */
@JvmName("drawImageRect")
fun drawImageRect(
    canvas: Canvas, image: ImageBitmap, srcOffset: IntOffset, srcSize: IntSize, dstOffset: IntOffset, dstSize: IntSize,
    paint: Paint, mask: Int, marker: Any?,
) = canvas.drawImageRect(
    image,
    if (mask.keeps(1)) IntOffset.Zero else srcOffset,
    if (mask.keeps(2)) IntSize(image.width, image.height) else srcSize,
    dstOffset,
    dstSize,
    paint,
)

/**
 * The same defaults as drawImageRect: bit 1 starts at the image's corner and bit 2 spans the full
 * image, so mask 6 paints the entire bitmap.
 */
@JvmName("BitmapPainter")
fun bitmapPainter(image: ImageBitmap, srcOffset: IntOffset, srcSize: IntSize, mask: Int, marker: Any?) = BitmapPainter(
    image,
    if (mask.keeps(1)) IntOffset.Zero else srcOffset,
    if (mask.keeps(2)) IntSize(image.width, image.height) else srcSize,
)
