/*
 * Binder proxy that passes its binder, descriptor and method number to BaseProxy unchanged.
 */
package app.bridge;

import android.os.IBinder;

import binder.BaseProxy;

public final class ServiceProxy extends BaseProxy {
    public ServiceProxy(IBinder iBinder, String descriptor, int method) {
        super(iBinder, descriptor, method);
    }
}
