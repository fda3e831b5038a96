package app.viewlayout;

import android.view.View;

import androidx.core.view.ViewCompat;

import androidx.compose.ui.layout.LayoutCoordinatesKt;
import androidx.compose.ui.node.LayoutNode;

/**
 * Helpers for placing an embedded [View] at a node's position and for negating values.
 */
public abstract class ViewLayoutKt {

    /**
     * Shared instance.
     */
    public static final PlaceholderScope placeholder = new PlaceholderScope();

    /**
     * Returns the shared instance.
     */
    public static final PlaceholderScope getPlaceholder() {
        return placeholder;
    }

    public static final void placeChild(View view, LayoutNode node) {
        layoutChild(view, node);
    }

    /**
     * Negates the given value as a float.
     */
    public static final float negateInt(int value) {
        return negateIntByMinusOne(value);
    }

    /**
     * Negates the given value.
     */
    public static final float negateFloat(float value) {
        return negateFloatByMinusOne(value);
    }

    /**
     * Type 0 picks one source; every other type picks the other.
     */
    public static final int toNestedScrollSource(int type) {
        return sourceFor(type);
    }

    /**
     * Lays the view out at the node's position, keeping its measured size.
     */
    public static final void layoutChild(final View view, final LayoutNode node) {
        // Coordinates are rounded to whole pixels: 10.5 becomes 11 and -0.5 becomes 0. Size comes
        // from the measured width and height, so the view must be measured before this runs.
        final long position = LayoutCoordinatesKt.positionInRoot(node.getCoordinates());
        // The packed Offset holds x in its high 32 bits and y in its low 32 bits (Offset.x and
        // Offset.y have JVM names that Java cannot call).
        final int x = Math.round(Float.intBitsToFloat((int) (position >> 32)));
        final int y = Math.round(Float.intBitsToFloat((int) position));
        view.layout(x, y, view.getMeasuredWidth() + x, view.getMeasuredHeight() + y);

    }

    /**
     * Converted to float before negating, so Integer.MIN_VALUE gives 2.14748365E9 instead of
     * overflowing int.
     */
    public static final float negateIntByMinusOne(int value) {
        return (float) value * -1;
    }

    public static final float negateFloatByMinusOne(float value) {
        return value * -1.0F;
    }

    public static final int sourceFor(int type) {
        // NestedScrollSource.UserInput is 1 and SideEffect is 2 (value-class constants that Java
        // cannot name).
        return type == ViewCompat.TYPE_TOUCH ? 1 : 2;
    }
}
