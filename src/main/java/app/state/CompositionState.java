/*
 * Holds the outcome of loading one animation composition, both as Compose snapshot state and as a
 * deferred for coroutine callers. complete or completeExceptionally settles it once: whichever
 * runs first wins, and later calls to either are ignored. Composables observe composition and
 * error, the derived flags are recomputed from those two, and await suspends on the deferred.
 */
package app.state;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.compose.LottieCompositionResult;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.Job;

public final class CompositionState implements LottieCompositionResult {

   /**
    * Created without a parent job, so only complete or completeExceptionally below settle it;
    * cancelling an outer scope does not.
    */
   public final CompletableDeferred completable = CompletableDeferredKt.CompletableDeferred((Job) null);
   public final MutableState composition = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
   public final MutableState error = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
   /**
    * loading and finished are always opposites: with neither a value nor an error set, loading is
    * true and finished is false, and setting either one flips both.
    */
   public final State loading = SnapshotStateKt.derivedStateOf(() -> getValue() == null && getError() == null);
   public final State finished = SnapshotStateKt.derivedStateOf(() -> getValue() != null || getError() != null);
   public final State failed = SnapshotStateKt.derivedStateOf(() -> getError() != null);
   public final State valueReady = SnapshotStateKt.derivedStateOf(() -> getValue() != null);

   @Override
   public LottieComposition getValue() {
      return (LottieComposition) this.composition.getValue();
   }

   public boolean isSuccess() {
      return (Boolean) this.valueReady.getValue();
   }

   public Throwable getError() {
      return (Throwable) this.error.getValue();
   }

   public final void setError(Throwable throwable) {
      this.error.setValue(throwable);
   }

   public final void setComposition(LottieComposition value) {
      this.composition.setValue(value);
   }

   public boolean isComplete() {
      return (Boolean) this.finished.getValue();
   }

   public boolean isLoading() {
      return (Boolean) this.loading.getValue();
   }

   public boolean isFailure() {
      return (Boolean) this.failed.getValue();
   }

   /**
    * Suspends until the result settles: gives the composition, or throws the error.
    */
   public Object await(Continuation continuation) {
      return this.completable.await(continuation);
   }

   /**
    * Synchronized so the isComplete check and the writes happen as one step. The state is written
    * before completable is called.
    */
   public final synchronized void complete(LottieComposition composition) {
      Intrinsics.checkNotNullParameter(composition, "composition");
      // isComplete reads the derived flag, so once a value or an error is set this returns early;
      // a second complete with another composition leaves the first one in place.
      if (this.isComplete()) {
         return;
      }

      this.setComposition(composition);
      completable.complete(composition);
   }

   public final synchronized void completeExceptionally(Throwable error) {
      Intrinsics.checkNotNullParameter(error, "error");
      // An error that arrives after a composition or after an earlier error is dropped here, so
      // the deferred and the state always agree.
      if (this.isComplete()) {
         return;
      }
      this.setError(error);
      completable.completeExceptionally(error);
   }
}
