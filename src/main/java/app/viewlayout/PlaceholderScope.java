package app.viewlayout;

import androidx.compose.ui.input.nestedscroll.NestedScrollConnection;

/**
 * A nested-scroll connection that consumes nothing: every callback keeps the interface's default.
 */
public final class PlaceholderScope implements NestedScrollConnection {
}
