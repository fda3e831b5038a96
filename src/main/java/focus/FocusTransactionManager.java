/*
 * Buffers focus-state changes for FocusTargetNode objects until the caller either commits or
 * cancels them. setFocusState records one pending state per node, and getFocusState reads it back,
 * giving null for a node with none. commitChanges asks each node in the map to commit its focus
 * state. cancelChanges discards the map and runs the queued callbacks. Both end by clearing the
 * map, the callbacks and the dirty flag, so the manager is ready for the next transaction. The
 * access$ helpers let outside code reach the same members.
 */
package focus;

import androidx.collection.MutableScatterMap;
import androidx.collection.ScatterMap;
import androidx.collection.ScatterMapKt;
import androidx.compose.runtime.collection.MutableVector;
import androidx.compose.ui.focus.FocusStateImpl;
import androidx.compose.ui.focus.FocusTargetNode;
import androidx.compose.ui.internal.InlineClassHelperKt;

import kotlin.KotlinNothingValueException;
import kotlin.jvm.functions.Function0;

/**
 * Pending focus states keyed by FocusTargetNode, plus callbacks to run if the changes are
 * cancelled. Cancel runs the callbacks. Commit calls commitFocusState on every node that has a
 * pending state. Both then reset the manager.
 */
public final class FocusTransactionManager {
   /**
    * Callbacks run in insertion order by cancelChanges and dropped without running by
    * commitChanges; the backing array starts with room for 16.
    */
   public final MutableVector callbacks;
   /**
    * Set true by markDirty and reset to false by both commitChanges and cancelChanges.
    */
   public boolean dirty;
   /**
    * Pending state per node; keys are FocusTargetNode and values FocusStateImpl, as the casts in
    * commitChanges and getFocusState expect.
    */
   public final MutableScatterMap focusStates = ScatterMapKt.mutableScatterMapOf();

   public FocusTransactionManager() {
      this.callbacks = new MutableVector(new Function0[16], 0);
   }

   public static final void access$markDirty(FocusTransactionManager manager) {
      manager.markDirty();
   }

   public static final void access$commitChanges(FocusTransactionManager manager) {
      manager.commitChanges();
   }

   public static final void access$cancelChanges(FocusTransactionManager manager) {
      manager.cancelChanges();
   }

   public static final MutableVector access$getCallbacks(FocusTransactionManager manager) {
      return manager.callbacks;
   }

   public static final boolean access$getDirty(FocusTransactionManager manager) {
      return manager.dirty;
   }

   /**
    * The map and flag are cleared before the callbacks run, so a callback that calls getFocusState
    * sees no pending state.
    */
   public final void cancelChanges() {
      this.focusStates.clear();
      this.dirty = false;
      MutableVector pending = this.callbacks;
      int size = pending.getSize();
      if (size > 0) {
         // The content array can be longer than the vector, so only the first size entries are
         // invoked; the do-while runs only when size is above zero.
         Object[] content = pending.getContent();

         int index = 0;
         do {
            ((Function0)content[index]).invoke();
            ++index;
         } while (index < size);
      }

      // Cleared after running, so a later cancel does not fire the same callbacks again.
      this.callbacks.clear();
   }

   public final void markDirty() {
      this.dirty = true;
   }

   public final void commitChanges() {
      ScatterMap states = this.focusStates;
      Object[] keys = states.keys;
      long[] metadata = states.metadata;
      // Metadata packs one byte per slot, eight slots per long; lastGroup is the last word index
      // visited, and with fewer than two words the scan is skipped.
      int lastGroup = metadata.length - 2;
      // Visit every occupied slot of the table, eight slots per metadata word
      if (lastGroup >= 0) {
         int group = 0;
         while (true) {
            long word = metadata[group];
            // A word whose masked bytes all match the pattern holds no occupied slot and is
            // skipped as a whole.
            if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
               // slots is 8 for every group before lastGroup and 7 for lastGroup itself: with
               // lastGroup 2, group 0 gives ~(-2)>>>31 = 0, so 8; group 2 gives ~0>>>31 = 1, so 7.
               int slots = 8 - (~(group - lastGroup) >>> 31);
               for (int slot = 0; slot < slots; slot++) {
                  // A byte below 128 has its high bit clear and marks an occupied slot; its key
                  // sits at group times eight plus slot.
                  if ((0xffL & word) < 128L) {
                     ((FocusTargetNode)keys[(group << 3) + slot]).commitFocusState$ui_release();
                  }
                  // Shifts the next slot's byte into the low eight bits.
                  word >>= 8;
               }
               // Only the last group has fewer than eight slots, so a short group ends the scan.
               if (slots != 8) {
                  break;
               }
            }
            if (group == lastGroup) {
               break;
            }
            group++;
         }
      }

      // Committing discards the callbacks without running them.
      this.focusStates.clear();
      this.dirty = false;
      this.callbacks.clear();
   }

   public final FocusStateImpl getFocusState(FocusTargetNode node) {
      return (FocusStateImpl)this.focusStates.get(node);
   }

   /**
    * A null state throws IllegalStateException and leaves the map unchanged; setting a node again
    * replaces its earlier pending state.
    */
   public final void setFocusState(FocusTargetNode node, FocusStateImpl state) {
      if (state == null) {
         InlineClassHelperKt.throwIllegalStateExceptionForNullCheck("requires a non-null focus state");
         throw new KotlinNothingValueException();
      } else {
         this.focusStates.set(node, state);
      }
   }
}
