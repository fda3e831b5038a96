/*
 * Sorts focus targets into layout-tree order. For two eligible targets it builds each one's chain
 * of LayoutNodes from the root down, then walks both chains together to the first index where they
 * differ. The place order of those two nodes decides the result. Targets on the same LayoutNode
 * compare equal. The shared INSTANCE can be passed wherever a Comparator is needed.
 */
package focus;

import androidx.compose.runtime.collection.MutableVector;
import androidx.compose.ui.focus.FocusTargetNode;
import androidx.compose.ui.focus.FocusTraversalKt;
import androidx.compose.ui.node.DelegatableNodeKt;
import androidx.compose.ui.node.LayoutNode;

import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;

/**
 * Orders focus targets by their position in the tree. Nodes eligible for focus search come before
 * those where it does not; two such "false" nodes compare equal.
 */
public final class FocusTreeComparator implements Comparator {
   public static final FocusTreeComparator INSTANCE = new FocusTreeComparator();

   /**
    * Returns the chain root first and node last: each parent is inserted at index 0, so for C
    * under B under A the result is A, B, C.
    */
   public final MutableVector ancestorsOf(LayoutNode node) {
      MutableVector ancestors = new MutableVector(new LayoutNode[16], 0);

      for(LayoutNode current = node; current != null; current = current.getParent$ui_release()) {
         ancestors.add(0, current);
      }

      return ancestors;
   }

   public int compareNodes(FocusTargetNode first, FocusTargetNode second) {
      int index = 0;
      if (FocusTraversalKt.isEligibleForFocusSearch(first) && FocusTraversalKt.isEligibleForFocusSearch(second)) {
         LayoutNode firstNode = DelegatableNodeKt.requireLayoutNode(first);
         LayoutNode secondNode = DelegatableNodeKt.requireLayoutNode(second);
         if (Intrinsics.areEqual(firstNode, secondNode)) {
            return 0;
         } else {
            MutableVector firstAncestors = this.ancestorsOf(firstNode);
            MutableVector secondAncestors = this.ancestorsOf(secondNode);
            // Bounds the walk by the shorter chain.
            int lastIndex = Math.min(firstAncestors.getSize() - 1, secondAncestors.getSize() - 1);

            // The first differing ancestor decides the order
            if (lastIndex >= 0) {
               while(true) {
                  if (!Intrinsics.areEqual(firstAncestors.getContent()[index], secondAncestors.getContent()[index])) {
                     // Lower place order sorts first; the two nodes compared are the children that
                     // split off below the deepest shared ancestor, or the two roots if those
                     // differ.
                     return Intrinsics.compare(((LayoutNode)firstAncestors.getContent()[index]).getPlaceOrder$ui_release(), ((LayoutNode)secondAncestors.getContent()[index]).getPlaceOrder$ui_release());
                  }

                  if (index == lastIndex) {
                     break;
                  }

                  ++index;
               }
            }

            // Reached when the chains agree at every shared index, which happens when one node is
            // an ancestor of the other.
            throw new IllegalStateException("Could not find a common ancestor between the two FocusModifiers.");
         }
      } else if (FocusTraversalKt.isEligibleForFocusSearch(first)) {
         return -1;
      } else {
         // first is ineligible: returns 1 if only second is eligible, otherwise 0.
         return FocusTraversalKt.isEligibleForFocusSearch(second) ? 1 : 0;
      }
   }

   @Override
   public int compare(Object first, Object second) {
      return this.compareNodes((FocusTargetNode)first, (FocusTargetNode)second);
   }
}
