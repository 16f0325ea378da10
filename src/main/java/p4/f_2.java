/*
 * Print task holding its job and a callback told of success or error.
 */
package p4;

import android.print.PrintJob;

public class f_2 {
    public PrintJob c;
    public Callback b;

    public interface Callback {
        void A(f_2 task, boolean success, String error);
    }
}
