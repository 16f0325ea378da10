/*
 * Builds request messages for the client, numbers them with a running sequence counter, records
 * each one in the client's pending map, and writes the encoded text through a dispatch task.
 */
package v0;

import android.net.Uri;
import android.text.TextUtils;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import app.dispatch.DispatchTask;
import p3.l_2;

/** Sends the client's requests (o: the next CSeq) and writes messages to the output n. */
public class y_2 {
    public final m_2 q;
    public final OutputStream n;
    public int o;
    public B_2 last;

    public y_2(m_2 q, OutputStream n) {
        this.q = q;
        this.n = n;
    }

    /** Sends OPTIONS. */
    public void n(Uri uri, String sessionId) {
        send(4, uri, sessionId);
    }

    /** Sends the last request again. */
    public void l() {
        // A resend builds a fresh request under the next sequence number, reusing the previous
        // method, URI and Session header; last must already be set.
        send(last.b, last.a, last.c.c("Session"));
    }

    void send(int method, Uri uri, String sessionId) {
        last = new B_2();
        last.a = uri;
        last.b = method;
        last.c = new l_2(q.p, o, sessionId).d();
        // The current number keys the pending entry and is then advanced, so the first two sends
        // are registered as 0 and 1.
        q.pending.put(o++, last);
        ArrayList<Object> lines = new ArrayList<>();
        lines.add(A.h(method) + " " + uri + " RTSP/1.0");
        for (String name : last.c.a_3.keySet()) for (Object value : last.c.a_3.d(name)) lines.add(name + ": " + value);
        // The two empty entries make the joined text end with the separator twice after the last
        // header, leaving the blank line that closes the message head.
        lines.add("");
        lines.add("");
        b(lines);
    }

    public void b(List<?> message) {
        // The joined text is encoded as UTF-8 and given to a task of kind 26, whose run is called
        // directly on this thread.
        new DispatchTask(this, 26, TextUtils.join(A.h, message).getBytes(StandardCharsets.UTF_8)).run();
    }
}
