/*
 * Builds touch listeners that log a bound event through Facebook's codeless logging when a touch
 * ends on a host view, then pass the event on. createListener wraps construction in
 * CrashShieldHandler, so a failure returns null. Each TouchListener captures the host's existing
 * OnTouchListener at construction and forwards every event to it, returning that listener's
 * result. Installing it therefore keeps the earlier touch behaviour. Both views are held through
 * weak references, so the listener does not keep them alive.
 */
package touch;

import android.view.MotionEvent;
import android.view.View;

import com.facebook.appevents.codeless.CodelessLoggingEventListener;
import com.facebook.appevents.codeless.internal.EventBinding;
import com.facebook.appevents.codeless.internal.ViewHierarchy;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;

public final class TouchListenerFactory {
   public static final TouchListenerFactory INSTANCE = new TouchListenerFactory();

   /**
    * Returns null instead of throwing, either when CrashShieldHandler already flags this class or
    * when building the listener fails. Any throwable is handed to CrashShieldHandler.
    */
   public static final TouchListenerFactory.TouchListener createListener(EventBinding mapping, View rootView, View hostView) {
      if (CrashShieldHandler.isObjectCrashing(TouchListenerFactory.class)) {
         return null;
      } else {
         try {
            Intrinsics.checkNotNullParameter(mapping, "mapping");
            Intrinsics.checkNotNullParameter(rootView, "rootView");
            Intrinsics.checkNotNullParameter(hostView, "hostView");
            return new TouchListenerFactory.TouchListener(mapping, rootView, hostView);
         } catch (Throwable throwable) {
            CrashShieldHandler.handleThrowable(throwable, TouchListenerFactory.class);
            return null;
         }
      }
   }

   /**
    * Meant to be set on the host view; whatever listener the host had before is captured here and
    * still receives every event.
    */
   public static final class TouchListener implements View.OnTouchListener {
      /**
       * Set true in the constructor; nothing in this class clears it.
       */
      public boolean listening;
      public final EventBinding mapping;
      public final View.OnTouchListener originalListener;
      public final WeakReference rootView;
      public final WeakReference hostView;

      public TouchListener(EventBinding mapping, View rootView, View hostView) {
         Intrinsics.checkNotNullParameter(mapping, "mapping");
         Intrinsics.checkNotNullParameter(rootView, "rootView");
         Intrinsics.checkNotNullParameter(hostView, "hostView");
         this.mapping = mapping;
         this.hostView = new WeakReference(hostView);
         this.rootView = new WeakReference(rootView);
         // Captured once at construction; onTouch forwards to it only when it is not null.
         this.originalListener = ViewHierarchy.getExistingOnTouchListener(hostView);
         this.listening = true;
      }

      public final boolean isListening() {
         return this.listening;
      }

      @Override
      public boolean onTouch(View view, MotionEvent motionEvent) {
         Intrinsics.checkNotNullParameter(view, "view");
         Intrinsics.checkNotNullParameter(motionEvent, "motionEvent");
         // Either reference can be null once its view has been garbage-collected.
         View root = (View)this.rootView.get();
         View host = (View)this.hostView.get();
         boolean handled = false;
         // Only ACTION_UP is logged, so each gesture is logged at most once. Nothing is logged
         // once either view has been collected.
         if (root != null && host != null && motionEvent.getAction() == MotionEvent.ACTION_UP) {
            CodelessLoggingEventListener.logEvent$facebook_core_release(this.mapping, root, host);
         }

         View.OnTouchListener original;
         // With no earlier listener the event is reported unhandled (false), so the view's own
         // touch handling still runs.
         if ((original = this.originalListener) != null) {
            handled = original.onTouch(view, motionEvent);
         }

         return handled;
      }
   }
}
