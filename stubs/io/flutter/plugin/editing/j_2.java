// Stand-in for the outside text-input plug-in: the fields and methods that app.bridge.Bridge uses.
package io.flutter.plugin.editing;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import input.EditingState;
import input.InputConfig;
import targets.InputTarget;

public class j_2 {
    public final View a;
    public final InputMethodManager b;
    public InputTarget e;
    public InputConfig f;
    public e_2 h;
    public boolean i;
    public boolean o;
    public Rect l;
    public EditingState n;

    public j_2(View view) {
        a = view;
        b = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        h = new e_2(null, view);
        h.a(this);
    }

    /** Tears down the current client. */
    public void d() {
        e = null;
        f = null;
    }

    public void e(InputConfig config) {
        f = config;
    }
}
