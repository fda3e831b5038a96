package app.viewlayout;

/**
 * Node that sets the focus property from the node's state and whether the underlying view has
 * anything focusable.
 */
public final class FocusableViewNode extends e0.g_2.c_2 implements j0.h_2 {

    @Override
    public void a0(androidx.compose.ui.focus.g_2 focusProperties) {
        boolean focusable = this.O0().D1();


        // The view is only queried when the node state allows focus; focusable needs both to be
        // true.
        boolean focusable2 = focusable && androidx.compose.ui.viewinterop.a_2.c(this).hasFocusable();
        focusProperties.k(focusable2);
    }
}
