/*
 * Interface with a long-valued j and a boolean c, which the non-seeking map answers with its
 * duration and false.
 */
package H0;

public interface D_2 {
    long j();

    boolean c();
}
