package j0;

import c0.Q_2;
import z0.A;

/** Playback info: a the timeline, b the period id, d the requested position, s the position. */
public class c0_2 {
    public Q_2 a;
    public A b;
    public long d;
    public long s;
}
