/*
 * Checks that kind 25 hands received lines to the receiver d_2, which is wired to client v0.m_2,
 * and that kind 26 writes bytes through y_2. The initializer routes the client's writes into out,
 * so sent() shows what was transmitted. It also records each error callback's message and cause in
 * two parallel lists, indexed in the order the errors occurred. request() registers a pending
 * request under its CSeq, and receive() dispatches its lines as one message. The asserted messages
 * show that method codes 2, 4, 6 and 10 are DESCRIBE, OPTIONS, PLAY and SETUP.
 */
package app.dispatch;

import static org.junit.Assert.*;

import android.net.Uri;
import java.io.*;
import java.util.*;
import k2.d_2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import v0.*;

@RunWith(RobolectricTestRunner.class)
public class StreamingClientTest {
    final v0.m_2 client = new v0.m_2();
    final d_2 receiver = new d_2();
    final ByteArrayOutputStream out = new ByteArrayOutputStream();
    final List<Throwable> errors = new ArrayList<>();
    final List<String> messages = new ArrayList<>();

    {
        receiver.p = client;
        client.p = "agent";
        client.u = Uri.parse("rtsp://host/a");
        client.t = client.v = new y_2(client, out);
        client.n = (message, cause) -> {
            messages.add(message);
            errors.add(cause);
        };
    }

    void receive(String... lines) {
        E2.b0_2 list = new E2.b0_2();
        list.addAll(Arrays.asList(lines));
        new DispatchTask(receiver, 25, list).run();
    }

    void request(int cSeq, int method, String transport) {
        B_2 request = new B_2();
        request.b = method;
        request.c = new p3.l_2(6).b(Collections.singletonList("Transport: " + transport)).d();
        client.pending.put(cSeq, request);
    }

    String sent() {
        return out.toString();
    }

    @Test
    public void responsesReachTheReceiverByMethod() {
        request(1, 2, "RTP/AVP");
        // The header name "cseq" in lowercase still matches, and the lines after the blank line
        // are parsed as the description.
        receive("RTSP/1.0 200 OK", "cseq: 1", "", "v=0", "s=Talk", "a=range:npt=0-", "m=audio 0 RTP/AVP 96");
        d_2 describe = (d_2) receiver.response;
        assertEquals("1", describe.headers.c("CSeq"));
        assertEquals("Talk", describe.description.name);
        assertEquals("npt=0-", describe.description.attributes.get("range"));
        assertEquals(Collections.singletonList("audio 0 RTP/AVP 96"), describe.description.media);
        assertFalse(client.pending.containsKey(1));
        receiver.response = null;
        receive("RTSP/1.0 200 OK", "CSeq: 1", "", "v=0", "s=Again");
        assertNull(receiver.response);

        request(2, 4, "RTP/AVP");
        receive("RTSP/1.0 200 OK", "CSeq: 2", "Public: OPTIONS, PLAY, SETUP", "");
        // Each method in the Public header maps to its code, keeping the listed order.
        assertEquals(Arrays.asList(4, 6, 10), ((p_2) receiver.response).methods);
        request(3, 5, "RTP/AVP");
        receive("RTSP/1.0 200 OK", "CSeq: 3", "");
        assertTrue(receiver.paused);

        request(4, 6, "RTP/AVP");
        receive("RTSP/1.0 200 OK", "CSeq: 4", "");
        d_2 play = (d_2) receiver.response;
        // When there is no Range header, the range is C_2.c and rtpInfo is empty.
        assertSame(C_2.c, play.range);
        assertTrue(play.rtpInfo.isEmpty());
        request(5, 6, "RTP/AVP");
        receive("RTSP/1.0 200 OK", "CSeq: 5", "Range: npt=1.5-3", "RTP-Info: url=track1;seq=7;rtptime=9, url=rtsp://h/b", "");
        play = (d_2) receiver.response;
        // npt=1.5-3 is in seconds, so it becomes 1500 ms and 3000 ms.
        assertEquals(1500, play.range.startMs);
        assertEquals(3000, play.range.stopMs);
        D_2 track = (D_2) play.rtpInfo.get(0);
        assertEquals("rtsp://host/a/track1", track.uri.toString());
        assertEquals(7, track.sequence);
        assertEquals(9, track.rtpTime);
        assertEquals(2, play.rtpInfo.size());
        request(6, 6, "RTP/AVP");
        // An RTP-Info value that cannot be parsed gives an empty list, not an error.
        receive("RTSP/1.0 200 OK", "CSeq: 6", "RTP-Info: seq=x", "");
        assertTrue(((d_2) receiver.response).rtpInfo.isEmpty());

        request(7, 10, "RTP/AVP");
        receive("RTSP/1.0 200 OK", "CSeq: 7", "Session: abc;timeout=30", "Transport: RTP/AVP;unicast", "");
        A.Session session = (A.Session) ((t1.n_2) receiver.response).session;
        assertEquals("abc", session.id);
        // timeout=30 is in seconds, so it becomes 30000 ms.
        assertEquals(30000, session.timeoutMs);
        assertTrue(errors.isEmpty());
        request(8, 10, "RTP/AVP");
        receive("RTSP/1.0 200 OK", "CSeq: 8", "Session: abc", "");
        // A SETUP reply without a Transport header reports an error whose cause carries this
        // message.
        assertEquals("Missing mandatory session or transport header", errors.get(0).getCause().getMessage());
        request(9, 2, "RTP/AVP");
        receive("RTSP/1.0 200 OK", "CSeq: 9", "", "no description");
        assertTrue(errors.get(1) instanceof U3.c_2);
    }

    @Test
    public void redirectsAndFailures() {
        client.x = "s1";
        request(1, 4, "RTP/AVP");
        receive("RTSP/1.0 302 Found", "CSeq: 1", "Location: rtsp://me:pw@other:554/b", "");
        assertEquals("rtsp://other:554/b", client.u.toString());
        assertArrayEquals(new String[]{"me", "pw"}, client.w);
        // The redirect moves the credentials from the Location into w and resends OPTIONS to the
        // new uri, starting again at CSeq 0 and carrying session s1.
        assertTrue(sent().startsWith("OPTIONS rtsp://other:554/b RTSP/1.0\r\nCSeq: 0\r\nSession: s1\r\nUser-Agent: agent\r\n\r\n"));
        assertTrue(client.pending.containsKey(0));
        request(2, 4, "RTP/AVP");
        receive("RTSP/1.0 301 Moved", "CSeq: 2", "");
        assertEquals("Redirection without new location.", messages.get(0));

        receive("RTSP/1.0 401 Unauthorized", "CSeq: 0", "WWW-Authenticate: Basic realm=\"r\"", "WWW-Authenticate: Digest realm=\"r\", nonce=\"n\"", "WWW-Authenticate: Basic realm=\"x\"", "");
        // Of the several challenges, the Digest one is chosen over both Basic ones, and its nonce
        // is parsed.
        assertEquals(2, client.A_2.n_3);
        assertEquals("n", client.A_2.parameters.get("nonce"));
        assertTrue(sent().contains("OPTIONS rtsp://other:554/b RTSP/1.0\r\nCSeq: 1\r\n"));
        receive("RTSP/1.0 401 Unauthorized", "CSeq: 1", "WWW-Authenticate: Digest realm=\"r\"", "");
        // A second 401 after the retry is reported instead of being retried again.
        assertEquals("OPTIONS 401", messages.get(1));
        client.w = null;
        client.D = false;
        request(3, 2, "RTP/AVP");
        // With no credentials stored, the first 401 is reported straight away.
        receive("RTSP/1.0 401 Unauthorized", "CSeq: 3", "");
        assertEquals("DESCRIBE 401", messages.get(2));

        request(4, 10, "RTP/AVP;unicast");
        receive("RTSP/1.0 461 Unsupported Transport", "CSeq: 4", "");
        assertTrue(errors.get(3) instanceof u_2);
        request(5, 10, "RTP/AVP/TCP");
        receive("RTSP/1.0 461 Unsupported Transport", "CSeq: 5", "");
        assertEquals(U3.c_2.class, errors.get(4).getClass());
        assertEquals("SETUP 461", messages.get(4));
        request(6, 6, "RTP/AVP");
        receive("RTSP/1.0 404 Not Found", "CSeq: 6", "");
        assertEquals("PLAY 404", messages.get(5));
    }

    @Test
    public void serverRequestsAreRefused() {
        client.t.o = 4;
        receive("GET_PARAMETER rtsp://host/a RTSP/1.0", "CSeq: 6", "", "ping");
        // An incoming request is answered with 405, echoing its CSeq; the "ping" body after the
        // blank line is not answered.
        assertEquals("RTSP/1.0 405 Method Not Allowed\r\nCSeq: 6\r\nUser-Agent: agent\r\n\r\n", sent());
        assertEquals(7, client.t.o);
    }

    @Test
    public void bytesReachTheOutput() {
        new DispatchTask(client.t, 26, new byte[]{1, 2}).run();
        assertArrayEquals(new byte[]{1, 2}, out.toByteArray());
        OutputStream broken = new OutputStream() {
            public void write(int b) throws IOException {
                throw new IOException("closed");
            }
        };
        // A failing stream does not make run() throw; the test passes as long as nothing
        // propagates.
        new DispatchTask(new y_2(client, broken), 26, new byte[]{1}).run();
    }
}
