package focus;

import androidx.compose.ui.focus.FocusTargetNode;
import androidx.compose.ui.focus.m_2;

import java.util.Comparator;

import runtime.Checks;
import tree.TreeNode;
import tree.TreeNodes;
import vector.ArrayVector;

/**
 * Orders focus targets by their position in the tree. Nodes for which m_2.g holds come before
 * those where it does not; two such "false" nodes compare equal.
 */
public final class FocusTreeComparator implements Comparator {
   public static final FocusTreeComparator INSTANCE = new FocusTreeComparator();

   /**
    * Returns the path from the root down to node, with node last. Inserting at 0 reverses the
    * upward walk.
    */
   public final ArrayVector ancestorsOf(TreeNode node) {
      ArrayVector ancestors = new ArrayVector(new TreeNode[16], 0);

      for(TreeNode current = node; current != null; current = current.getParent()) {
         ancestors.add(0, current);
      }

      return ancestors;
   }

   public int compareNodes(FocusTargetNode first, FocusTargetNode second) {
      int index = 0;
      if (m_2.g(first) && m_2.g(second)) {
         TreeNode firstNode = TreeNodes.requireTreeNode(first);
         TreeNode secondNode = TreeNodes.requireTreeNode(second);
         if (Checks.areEqual(firstNode, secondNode)) {
            return 0;
         } else {
            ArrayVector firstAncestors = this.ancestorsOf(firstNode);
            ArrayVector secondAncestors = this.ancestorsOf(secondNode);
            // Last depth present in both paths. For example, path sizes 3 and 5 compare indexes 0
            // to 2.
            int lastIndex = Math.min(firstAncestors.getSize() - 1, secondAncestors.getSize() - 1);

            // The first differing ancestor decides the order
            if (lastIndex >= 0) {
               while(true) {
                  if (!Checks.areEqual(firstAncestors.getContent()[index], secondAncestors.getContent()[index])) {
                     // Siblings under the last shared ancestor are ordered by placeOrder.
                     return Checks.compare(((TreeNode)firstAncestors.getContent()[index]).getPlaceOrder(), ((TreeNode)secondAncestors.getContent()[index]).getPlaceOrder());
                  }

                  if (index == lastIndex) {
                     break;
                  }

                  ++index;
               }
            }

            // Reached when one node is an ancestor of the other, because every shared depth
            // matches.
            throw new IllegalStateException("Could not find a common ancestor between the two FocusModifiers.");
         }
      } else if (m_2.g(first)) {
         return -1;
      } else {
         return m_2.g(second) ? 1 : 0;
      }
   }

   @Override
   public int compare(Object first, Object second) {
      return this.compareNodes((FocusTargetNode)first, (FocusTargetNode)second);
   }
}
