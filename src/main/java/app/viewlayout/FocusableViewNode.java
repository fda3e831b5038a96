package app.viewlayout;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusProperties;
import androidx.compose.ui.focus.FocusPropertiesModifierNode;
import androidx.compose.ui.node.DelegatableNodeKt;

/**
 * Node that sets the focus property from the node's state and whether the underlying view has
 * anything focusable.
 */
public final class FocusableViewNode extends Modifier.Node implements FocusPropertiesModifierNode {

    @Override
    public void applyFocusProperties(FocusProperties focusProperties) {
        boolean attached = this.getNode().isAttached();


        // The view is only queried when the node is attached; canFocus needs both to be true.
        focusProperties.setCanFocus(attached && DelegatableNodeKt.requireLayoutNode(this).getInteropView().hasFocusable());
    }
}
