/*
 * One class serves as both the receiver and the response: the constructors build describe or play
 * responses, and B, C, F and G each store the latest response received, replacing the previous
 * one.
 */
package k2;

import E2.b0_2;
import v0.C_2;
import v0.G_2;
import v0.m_2;
import v0.n_2;
import v0.p_2;

/** The client's message receiver, and the describe and play responses handed to it. */
public class d_2 {
    public m_2 p;
    public Object response;
    public boolean paused;
    public n_2 headers;
    public G_2 description;
    public int type;
    public boolean flag;
    public C_2 range;
    public b0_2 rtpInfo;

    public d_2() {
    }

    /**
     * Describe-response form: headers, session description, an integer type and a flag.
     */
    public d_2(n_2 headers, G_2 description, int type, boolean flag) {
        this.headers = headers;
        this.description = description;
        this.type = type;
        this.flag = flag;
    }

    /**
     * Play-response form: the playback range plus the list of RTP info entries.
     */
    public d_2(C_2 range, b0_2 rtpInfo) {
        this.range = range;
        this.rtpInfo = rtpInfo;
    }

    public void B(d_2 describe) {
        response = describe;
    }

    public void C(p_2 options) {
        response = options;
    }

    public void E() {
        // Pausing is recorded only as a flag; the last stored response is kept.
        paused = true;
    }

    public void F(d_2 play) {
        response = play;
    }

    public void G(t1.n_2 setup) {
        response = setup;
    }
}
