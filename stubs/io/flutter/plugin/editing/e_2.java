// Stand-in for the outside text-input plug-in's editing state: keeps its state and listeners.
package io.flutter.plugin.editing;

import android.view.View;

import java.util.ArrayList;

import input.EditingState;

public class e_2 {
    public EditingState state;
    public final View view;
    public final ArrayList<j_2> listeners = new ArrayList<>();

    public e_2(EditingState state, View view) {
        this.state = state;
        this.view = view;
    }

    public void a(j_2 listener) {
        listeners.add(listener);
    }

    public void e(j_2 listener) {
        listeners.remove(listener);
    }

    public void f(EditingState state) {
        this.state = state;
    }
}
