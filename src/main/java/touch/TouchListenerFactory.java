package touch;

import android.view.MotionEvent;
import android.view.View;

import codeless.EventMapping;
import codeless.ViewInspector;
import crashshield.CrashShield;

import java.lang.ref.WeakReference;

import runtime.Checks;

public final class TouchListenerFactory {
   public static final TouchListenerFactory INSTANCE = new TouchListenerFactory();

   /**
    * Returns null instead of throwing, either when CrashShield already flags this class or when
    * building the listener fails. Any throwable is handed to CrashShield.
    */
   public static final TouchListenerFactory.TouchListener createListener(EventMapping mapping, View rootView, View hostView) {
      if (CrashShield.isObjectCrashing(TouchListenerFactory.class)) {
         return null;
      } else {
         try {
            Checks.checkNotNullParameter(mapping, "mapping");
            Checks.checkNotNullParameter(rootView, "rootView");
            Checks.checkNotNullParameter(hostView, "hostView");
            return new TouchListenerFactory.TouchListener(mapping, rootView, hostView);
         } catch (Throwable throwable) {
            CrashShield.handleThrowable(throwable, TouchListenerFactory.class);
            return null;
         }
      }
   }

   /**
    * Logs a mapped event on touch release, then defers to the listener the host view already had.
    * Views are held weakly so this listener does not keep them alive.
    */
   public static final class TouchListener implements View.OnTouchListener {
      public boolean listening;
      public final EventMapping mapping;
      public final View.OnTouchListener originalListener;
      public final WeakReference rootView;
      public final WeakReference hostView;

      public TouchListener(EventMapping mapping, View rootView, View hostView) {
         Checks.checkNotNullParameter(mapping, "mapping");
         Checks.checkNotNullParameter(rootView, "rootView");
         Checks.checkNotNullParameter(hostView, "hostView");
         this.mapping = mapping;
         this.hostView = new WeakReference(hostView);
         this.rootView = new WeakReference(rootView);
         // Captured once here. A listener set on the host view later is not seen.
         this.originalListener = ViewInspector.getExistingOnTouchListener(hostView);
         this.listening = true;
      }

      public final boolean isListening() {
         return this.listening;
      }

      @Override
      public boolean onTouch(View view, MotionEvent motionEvent) {
         Checks.checkNotNullParameter(view, "view");
         Checks.checkNotNullParameter(motionEvent, "motionEvent");
         View root = (View)this.rootView.get();
         View host = (View)this.hostView.get();
         boolean handled = false;
         // Action 1 is MotionEvent.ACTION_UP, so each gesture is logged at most once. Nothing is
         // logged once either view has been collected.
         if (root != null && host != null && motionEvent.getAction() == 1) {
            EventLogger.logEvent(this.mapping, root, host);
         }

         View.OnTouchListener original;
         // With no prior listener this returns false, leaving the event to the view's own
         // handling.
         if ((original = this.originalListener) != null) {
            handled = original.onTouch(view, motionEvent);
         }

         return handled;
      }
   }
}
