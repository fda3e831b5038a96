package app.state;

import F6.s_2;

import P2.e_2;

import P6.z_2;

import S.n1_2;
import S.q0_2;
import S.y1_2;

/**
 * Holds a result that settles once. Whichever of complete or completeExceptionally runs first
 * wins, and later calls return without changing anything.
 */
public final class CompositionState implements CompositionHolder {

   public final P6.x_2 completable = z_2.b(null, 1, null);
   public final q0_2 composition = n1_2.i(null, null, 2, null);
   public final q0_2 error = n1_2.i(null, null, 2, null);
   /**
    * Stays true until either a value or an error is set. It is always the opposite of finished.
    */
   public final y1_2 loading = n1_2.d(() -> getValue() == null && getError() == null);
   public final y1_2 finished = n1_2.d(() -> getValue() != null || getError() != null);
   public final y1_2 failed = n1_2.d(() -> getError() != null);
   public final y1_2 valueReady = n1_2.d(() -> getValue() != null);

   @Override
   public e_2 getValue() {
      return (e_2) this.composition.getValue();
   }

   public boolean getValueReady() {
      return (Boolean) this.valueReady.getValue();
   }

   public Throwable getError() {
      return (Throwable) this.error.getValue();
   }

   public final void setError(Throwable throwable) {
      this.error.setValue(throwable);
   }

   public final void setComposition(e_2 value) {
      this.composition.setValue(value);
   }

   public boolean isFinished() {
      return (Boolean) this.finished.getValue();
   }

   /**
    * Synchronized so the isFinished check and the writes happen as one step. The state is written
    * before completable is called.
    */
   public final synchronized void complete(e_2 composition) {
      s_2.g(composition, "composition");
      if (this.isFinished()) {
         return;
      }

      this.setComposition(composition);
      completable.p0(composition);
   }

   public final synchronized void completeExceptionally(Throwable error) {
      s_2.g(error, "error");
      if (this.isFinished()) {
         return;
      }
      this.setError(error);
      completable.e(error);
   }
}
