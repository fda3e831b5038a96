/*
 * Abstract ConstraintLayout base that also implements ViewComponent and is built from a Context
 * alone, passing null attributes to the superclass.
 */
package layout;

import android.content.Context;

import androidx.constraintlayout.widget.ConstraintLayout;

import widget.ViewComponent;

public abstract class BaseConstraintLayout extends ConstraintLayout implements ViewComponent {
   public static boolean initialized;

   protected BaseConstraintLayout(Context context) {
      super(context, null);
   }
}
