/*
 * Immutable holder for a remote binder, its interface descriptor string and an integer method
 * code.
 */
package binder;

import android.os.IBinder;

public class BaseProxy {
    public final IBinder binder;
    public final String descriptor;
    public final int method;

    public BaseProxy(IBinder binder, String descriptor, int method) {
        this.binder = binder;
        this.descriptor = descriptor;
        this.method = method;
    }
}
