// Stand-in for the PAG animation renderer (com.tencent.tav:libpag), which cannot be had here: a
// plain, empty view that takes the calls the app makes and draws nothing.
package org.libpag;

import android.content.Context;
import android.view.View;

public class PAGImageView extends View {
    public PAGImageView(Context context) {
        super(context);
    }

    /** Takes the file to play; a renderer would load it here. */
    public boolean setPath(String path) {
        // Always true here; libpag returns false when the file cannot be loaded.
        return true;
    }

    public void setRepeatCount(int repeatCount) {
    }

    public void play() {
    }
}
