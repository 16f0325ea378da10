/*
 * Runs one deferred action chosen by the integer kind given at construction, casting the stored
 * object and argument to the types that kind expects. Most kinds pass the argument to a member of
 * the object in a single call. A few carry longer logic: encoding a byte array in kind 3, counting
 * down pending updates in kind 13, and handling RTSP messages in kind 25, with more in private
 * helpers reached from kinds 10, 14, 15 and 28. Each branch casts without checking, so the creator
 * must pair every kind with matching object and argument types, or run() throws. Any kind outside
 * 0 to 28 falls through to ExternalEmbedder.a.
 */
package app.dispatch

import E2.b0_2
import F0.C_2
import android.content.Context
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import androidx.profileinstaller.ProfileInstallerInitializer
import c0.Q_2
import c0.a0_2
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity
import j0.F_2
import j0.I_2
import j0.L_2
import j0.f0_2
import j0.h0_2
import l0.J_2
import n.Y0_2
import org.apache.tika.embedder.ExternalEmbedder
import org.apache.tika.parser.external.ExternalParser
import org.apache.tika.pipes.async.AsyncProcessor
import org.apache.tika.pipes.pipesiterator.TotalCounter
import v0.G_2
import z0.N_2
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.io.Serializable
import java.util.Arrays
import java.util.HashSet
import java.util.Random

/**
 * Runnable that performs one of several deferred actions, selected by [kind],
 * on [object] with [argument].
 */
class DispatchTask(
    @JvmField
    public val `object`: Any?,
    @JvmField
    public val kind: Int,
    @JvmField
    public val argument: Any?
) : Runnable {

    /**
     * Takes kind from the last position and passes the target and argument on to the primary
     * constructor.
     */
    constructor(target: Any?, argument: Any?, extra: Any?, kind: Int) : this(target, kind, argument)

    override fun run() {
        // Only kind 13 reads this flag. It starts true and is cleared only inside that branch.
        var discontinuity = true
        when (kind) {
            0 -> {
                val dispatcher = `object` as C_2
                val player = dispatcher.c.a
                // The cast allows null, so a null argument is stored in b0 and wrapped for the
                // event just like a real value.
                val newValue = argument as a0_2?
                player.b0 = newValue
                val event = j0.A(newValue)
                player.l.e(25, event)
            }
            1 -> {
                val dispatcher = `object` as C_2
                val listener = dispatcher.c
                val format = argument as c0.p_2?
                val player = listener.a
                // Kind 1 sets L and kind 2 later resets it to null.
                player.L = format
                val collector = player.r
                collector.J(collector.I(), 1017, k0.b_2(5))
            }
            2 -> {
                val dispatcher = `object` as C_2
                val counters = argument as j0.e_2
                synchronized(counters) { }
                val listener = dispatcher.c
                val player = listener.a
                val collector = player.r
                // The event time is built from collector.q.e before J is called, so the reported
                // event carries that time.
                val eventTime = collector.G(collector.q.e as z0.A)
                collector.J(eventTime, 1020, C0.e_2(eventTime, counters, 19))
                // L is cleared only after event 1020 has been reported.
                player.L = null
            }
            3 -> {
                val result = `object` as N1.c_2
                val context = argument as Context?
                val args = result.e.p as List<*>
                val bytes = args.get(0) as ByteArray
                val w = args.get(1) as Int
                val h = args.get(2) as Int
                val quality = args.get(3) as Int
                val rotation = args.get(4) as Int
                val autoRotate = args.get(5) as Boolean
                val encodeFormat = args.get(6) as Int
                val isUseOriginalResolution = args.get(7) as Boolean
                val startFrameOffset = args.get(8) as Int
                // If reading the rotation from the bytes fails for any reason, the rotation is
                // treated as 0 and encoding goes ahead without it.
                val decodedPhotoRotation = if (autoRotate) {
                    try {
                        T.h(ByteArrayInputStream(bytes)).k()
                    } catch (e: Exception) {
                        0
                    }
                } else 0
                val width: Int
                val height: Int
                // A quarter-turn swaps the output dimensions. For example, w=640, h=480 with a
                // decoded rotation of 90 gives width 480 and height 640, while 0 or 180 keeps them
                // as they are.
                if (decodedPhotoRotation == 90 || decodedPhotoRotation == 270) {
                    width = h
                    height = w
                } else {
                    width = w
                    height = h
                }
                // The format key is looked up in Q1.a_2.a. A key with no entry produces a null
                // result instead of an exception.
                val encoder = Q1.a_2.a.get(encodeFormat)
                if (encoder == null) {
                    H4.h.A0("No support format.")
                    result.a(null)
                } else {
                    // Both rotations are summed without being reduced. For example, a requested 90
                    // plus a decoded 270 passes 360 to the encoder.
                    val totalRotation = rotation + decodedPhotoRotation
                    val outputStream = ByteArrayOutputStream()
                    try {
                        encoder.b(
                            context,
                            bytes,
                            outputStream,
                            width,
                            height,
                            quality,
                            totalRotation,
                            isUseOriginalResolution,
                            startFrameOffset
                        )
                        // The result receives the encoded bytes only if the encoder returns
                        // normally. Any exception delivers null instead, and the stream is closed
                        // on both paths.
                        result.a(outputStream.toByteArray())
                    } catch (e: Exception) {
                        if (M1.a_2.p) {
                            e.printStackTrace()
                        }
                        result.a(null)
                    } finally {
                        outputStream.close()
                    }
                }
            }
            4 -> {
                val callback = `object` as y3.g_2?
                if (callback != null) {
                    // When the callback is null, the argument is dropped and nothing runs.
                    callback.b(argument as Serializable?)
                }
            }
            5 -> {
                val viewGroup = `object` as ViewGroup
                val operation = argument as V.e_2
                viewGroup.endViewTransition(null)
                operation.b
                throw NullPointerException()
            }
            // Kinds 6 and 7 do exactly the same thing.
            6 -> (`object` as Y2.c_2).b.b(argument)
            7 -> (`object` as Y2.c_2).b.b(argument)
            8 -> {
                val signInHubActivity = `object` as SignInHubActivity
                val source = argument as c.D_2?
                val listener = c.f_2(source, signInHubActivity)
                signInHubActivity.n.a(listener)
            }
            9 -> {
                val entry = `object` as d3.g_2
                val state = argument as d3.f_2
                // The order matters: the state's b runs first, then the state is stored in the
                // entry's f, and only after that does the entry's e run. So e sees the new state.
                state.b.run()
                entry.f = state
                entry.e.run()
            }
            10 -> updateTrackState()
            11 -> {
                val value = (`object` as f0.l_2).e()
                (argument as D0.f_2).a(value)
            }
            12 -> (`object` as f3.b_2).p.a(argument as ArrayList<*>?)
            13 -> {
                val player = `object` as F_2
                val update = argument as I_2
                // D counts outstanding updates. Each update takes away its own count a, and the
                // playback info is applied only when the count reaches zero. For example, D=2 with
                // a=1 leaves 1 and the update waits.
                player.D -= update.a
                val pending = player.D
                // When an update carries c, its d is kept in E and F is set. This lets a later
                // update that brings the count to zero still report it.
                if (update.c) {
                    player.E = update.d
                    player.F = true
                }
                if (pending == 0) {
                    val timeline = update.e.a
                    // Moving from a timeline where p() is false to one where it is true resets
                    // e0_3 to -1 and f0_3 to 0.
                    if (!player.d0.a.p() && timeline.p()) {
                        player.e0_3 = -1
                        player.f0_3 = 0L
                    }
                    if (!timeline.p()) {
                        val timelines = Arrays.asList(*(timeline as h0_2).h)
                        // The list of entries in the timeline's h must line up one-to-one with o.
                        // Entry i is assigned to o[i].b.
                        f0.a_2.j(timelines.size == player.o.size)
                        for (i in 0 until timelines.size) {
                            player.o.get(i).b = timelines.get(i) as Q_2
                        }
                    }
                    val positionUs: Long
                    if (player.F) {
                        val info = update.e
                        // A discontinuity is reported when either the period id b or the position
                        // d differs from the current d0.
                        discontinuity = !(info.b.equals(player.d0.b) && info.d == player.d0.s)
                        if (!discontinuity) {
                            // With no discontinuity, the position is the constant
                            // -9223372036854775807L rather than a real value.
                            positionUs = -9223372036854775807L
                        } else if (timeline.p() || info.b.b()) {
                            positionUs = info.d
                        } else {
                            val periodId = info.b
                            val position = info.d
                            val period = player.n
                            timeline.g(periodId.a, period)
                            // g() fills the period for id a, and the period's e is added to the
                            // position. For example, d=1000 with e=500 gives 1500.
                            positionUs = position + period.e
                        }
                    } else {
                        discontinuity = false
                        positionUs = -9223372036854775807L
                    }
                    // F is reset on every update that completes, whichever branch was taken.
                    player.F = false
                    player.L(update.e, 1, discontinuity, player.E, positionUs, -1)
                }
            }
            14 -> deliverMessage()
            15 -> handleTransportEvent()
            16 -> {
                val config = argument as J_2?
                val dispatcher = ((`object` as i2.i_2).n_3 as renderer.AudioRenderer).eventDispatcher
                val handler = dispatcher.handler
                // With no handler, the config is dropped. Otherwise a new task of kind 2 delivers
                // it on that handler's thread.
                if (handler != null) {
                    handler.post(renderer.DispatchTask(dispatcher, config, 2))
                }
            }
            17 -> {
                val listeners = `object` as Y0_2
                val listener = argument as l3.a_2
                listeners.c.remove(listener)
            }
            18 -> ExternalParser.b(`object` as Process?, argument as InputStream?)
            19 -> AsyncProcessor.a(`object` as AsyncProcessor?, argument as TotalCounter?)
            20 -> {
                val holder = (`object` as p0.s_2).p
                val item = argument as p0.l_2
                // The loader is found by the item's z in holder.n.o.q. The cast throws if the
                // entry is missing or has another type.
                val loader = holder.n.o.q.get(item.z) as q0.b_2
                loader.c(true)
            }
            21 -> {
                val printTask = `object` as p4.f_2
                val printJob = printTask.c
                val state = if (printJob == null)
                    // A null job counts as state 6, so it reports failure with "Unable to print".
                    6 else printJob.getInfo().getState()
                val running = argument as BooleanArray
                val serviceCallback = printTask.b

                // Only states 5, 7 and 6 report to the callback and clear running[0]. Other states
                // leave both untouched.
                if (state == 5) {
                    serviceCallback.A(printTask, true, null)
                    running[0] = false
                } else if (state == 7) {
                    serviceCallback.A(printTask, false, null)
                    running[0] = false
                } else if (state == 6) {
                    serviceCallback.A(printTask, false, "Unable to print")
                    running[0] = false
                }
            }
            22 -> {
                val printTask = `object` as p4.f_2
                val printJob = printTask.c
                // Success is reported only when a job exists and is completed. The exception's
                // message is passed to the callback either way.
                val completed = printJob != null && printJob.isCompleted
                printTask.b.A(printTask, completed, (argument as Exception).message)
            }
            23 -> {
                val loader = `object` as q0.b_2
                // v is cleared before d() receives the uri.
                loader.v = false
                loader.d(argument as Uri?)
            }
            24 -> {
                `object` as ProfileInstallerInitializer
                val handler: Handler
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    handler = r1.h.a(Looper.getMainLooper())
                } else {
                    handler = Handler(Looper.getMainLooper())
                }
                // The delay falls between 5000 and 5999 ms, because nextInt(1000) returns 0 to
                // 999.
                val delayMs = Random().nextInt(1000) + 5000
                val context = argument as Context?
                handler.postDelayed(r1.e_2(context, 0), delayMs.toLong())
            }
            25 -> {
                val receiver = `object` as k2.d_2
                val lines = argument as E2.I_2
                val client = receiver.p as v0.m_2
                // The first line decides the path: one matching v0.A.b is treated as a response,
                // and anything else as a request from the server.
                if (v0.A.b.matcher(lines.get(0) as CharSequence).matches()) {
                    // A status line: match the response to its pending request.
                    val statusMatcher = v0.A.b.matcher(lines.get(0) as CharSequence)
                    f0.a_2.e(statusMatcher.matches())
                    val statusCode = Integer.parseInt(statusMatcher.group(1))
                    val blankLine = lines.indexOf("")
                    f0.a_2.e(blankLine > 0)
                    val headerLines = lines.subList(1, blankLine)
                    val headersBuilder = p3.l_2(6)
                    headersBuilder.b(headerLines)
                    val headers = v0.n_2(headersBuilder)
                    val body = D2.f_2(v0.A.h).b(lines.subList(blankLine + 1, lines.size))
                    val response = D2.j_2(statusCode, headers, body)
                    val responseHeaders = response.p
                    val cSeqValue = responseHeaders.c("CSeq")
                    f0.a_2.h(cSeqValue)
                    // A CSeq that is missing or not numeric throws here. That exception is outside
                    // the catch below, so it leaves run().
                    val cSeq = Integer.parseInt(cSeqValue)
                    // A response whose CSeq has no pending request is ignored.
                    val request = v0.m_2.d(client).get(cSeq)
                    if (request != null) {
                        // The request is removed before it is handled, so a repeated response with
                        // the same CSeq is ignored.
                        v0.m_2.d(client).remove(cSeq)
                        val status = response.o
                        val method = request.b
                        var error: Exception? = null
                        try {
                            if (status != 200) {
                                if (status != 401) {
                                    if (status != 461) {
                                        // Any status other than 200, 401, 461, 301 or 302 is
                                        // reported as an error naming the method and the status.
                                        if (status != 301 && status != 302) {
                                            v0.m_2.c(client, U3.c_2(v0.A.h(method) + " " + status))
                                            return
                                        }
                                        // B is reset to 0 on a redirect unless it holds -1.
                                        if (client.B != -1) {
                                            client.B = 0
                                        }
                                        val location = responseHeaders.c("Location")
                                        if (location == null) {
                                            client.n.e("Redirection without new location.", null)
                                            return
                                        }
                                        val uri = Uri.parse(location)
                                        client.u = v0.A.f(uri)
                                        client.w = v0.A.d(uri)
                                        // After u and w are updated from the Location uri, the
                                        // request is sent again through a(client).n.
                                        v0.m_2.a(client).n(v0.m_2.b(client), client.x)
                                        return
                                    }
                                    val message = v0.A.h(method) + " " + status
                                    val transport = request.c.c("Transport")
                                    f0.a_2.h(transport)
                                    v0.m_2.c(
                                        client,
                                        if (method == 10 && !transport.contains("TCP")) v0.u_2(message) else U3.c_2(message)
                                    )
                                    return
                                }
                                // A 401 is answered only once, and only when w is set. D stays
                                // true afterwards, so a second 401 is reported as an error.
                                if (client.w != null && !client.D) {
                                    val headerName = v0.n_2.b("WWW-Authenticate")
                                    val values = responseHeaders.a_3.d(headerName)
                                    if (values.isEmpty()) {
                                        throw c0.F_2.b("Missing WWW-Authenticate header in a 401 response.", null)
                                    }
                                    // Each WWW-Authenticate value is parsed in turn, stopping at
                                    // the first whose n_3 is 2. If none matches, the last value
                                    // parsed is kept.
                                    for (i in 0 until values.size) {
                                        client.A_2 = v0.A.e(values.get(i) as String)
                                        if (client.A_2.n_3 == 2) {
                                            break
                                        }
                                    }
                                    v0.m_2.a(client).l()
                                    client.D = true
                                    return
                                }
                                v0.m_2.c(client, U3.c_2(v0.A.h(method) + " " + status))
                                return
                            }
                            when (method) {
                                // For these methods a 200 needs no further action.
                                1, 3, 7, 8, 9, 11, 12 -> return
                                2 -> {
                                    receiver.B(k2.d_2(responseHeaders, G_2.a(response.q), 20, false))
                                    return
                                }
                                4 -> {
                                    receiver.C(v0.p_2(v0.A.b(responseHeaders.c("Public"))))
                                    return
                                }
                                5 -> {
                                    receiver.E()
                                    return
                                }
                                6 -> {
                                    val rangeValue = responseHeaders.c("Range")
                                    // A missing Range header uses v0.C_2.c.
                                    val range = if (rangeValue == null) v0.C_2.c else v0.C_2.a(rangeValue)
                                    var rtpInfo: b0_2
                                    try {
                                        val rtpInfoValue = responseHeaders.c("RTP-Info")
                                        rtpInfo = if (rtpInfoValue == null
                                        ) E2.I_2.r() else v0.D_2.a(v0.m_2.b(client), rtpInfoValue)
                                    } catch (ex: c0.F_2) {
                                        rtpInfo = E2.I_2.r()
                                    }
                                    receiver.F(k2.d_2(range, rtpInfo))
                                    return
                                }
                                10 -> {
                                    val session = responseHeaders.c("Session")
                                    val transport = responseHeaders.c("Transport")
                                    // A 200 to method 10 must carry both a Session and a Transport
                                    // header, or an error is reported.
                                    if (session == null || transport == null) {
                                        throw c0.F_2.b("Missing mandatory session or transport header", null)
                                    }
                                    val sessionHeader = v0.A.c(session)
                                    receiver.G(t1.n_2(sessionHeader, 2))
                                    return
                                }
                                else -> throw IllegalStateException()
                            }
                        } catch (ex: c0.F_2) {
                            error = ex
                        } catch (ex: IllegalArgumentException) {
                            error = ex
                        }
                        // This line is reached only after one of the two catches, because every
                        // path that does not throw returns earlier.
                        v0.m_2.c(client, U3.c_2(error))
                    }
                } else {
                    // A request from the server: answer it with 405.
                    val requestMatcher = v0.A.a.matcher(lines.get(0) as CharSequence)
                    f0.a_2.e(requestMatcher.matches())
                    v0.A.a(requestMatcher.group(1))
                    Uri.parse(requestMatcher.group(2))
                    val blankLine = lines.indexOf("")
                    f0.a_2.e(blankLine > 0)
                    val headerLines = lines.subList(1, blankLine)
                    val headersBuilder = p3.l_2(6)
                    headersBuilder.b(headerLines)
                    val headers = headersBuilder.d()
                    D2.f_2(v0.A.h).b(lines.subList(blankLine + 1, lines.size))
                    val cSeq = Integer.parseInt(headers.c("CSeq"))
                    val sender = client.t
                    val owner = sender.q
                    // Every request from the server gets a 405 reply carrying its own CSeq.
                    val reply = D2.j_2(405, p3.l_2(owner.p, cSeq, owner.x).d(), "")
                    val replyHeaders = reply.p
                    f0.a_2.e(replyHeaders.c("CSeq") != null)
                    val builder = E2.F_2()
                    val code = reply.o
                    // Only the codes listed here have reason phrases. Any other code throws
                    // IllegalArgumentException.
                    val reason = when (code) {
                        200 -> "OK"
                        461 -> "Unsupported Transport"
                        500 -> "Internal Server Error"
                        505 -> "RTSP Version Not Supported"
                        301 -> "Move Permanently"
                        302 -> "Move Temporarily"
                        400 -> "Bad Request"
                        401 -> "Unauthorized"
                        404 -> "Not Found"
                        405 -> "Method Not Allowed"
                        454 -> "Session Not Found"
                        455 -> "Method Not Valid In This State"
                        456 -> "Header Field Not Valid"
                        457 -> "Invalid Range"
                        else -> throw IllegalArgumentException()
                    }
                    // For example, the status line here becomes "RTSP/1.0 405 Method Not Allowed".
                    builder.c(f0.s_2.o("%s %s %s", "RTSP/1.0", code, reason))
                    val headerMap = replyHeaders.a()
                    val names = headerMap.e().l_4()
                    while (names.hasNext()) {
                        val name = names.next() as String
                        val values = headerMap.d(name)
                        // A header with several values is written as several "name: value" lines,
                        // one per value.
                        for (i in 0 until values.size) {
                            builder.c(f0.s_2.o("%s: %s", name, values.get(i)))
                        }
                    }
                    // The empty line ends the headers before the body is appended.
                    builder.c("")
                    builder.c(reply.q)
                    val message = builder.g()
                    owner.v.b(message)
                    // The next CSeq is kept past the server's own value. For example, o=5 and
                    // cSeq=7 give 8.
                    sender.o = Math.max(sender.o, cSeq + 1)
                }
            }
            26 -> {
                val sender = `object` as v0.y_2
                val data = argument as ByteArray
                try {
                    sender.n.write(data)
                } catch (e: Exception) {
                    // A write failure is reported to the listener only when q.s is false.
                    // Otherwise it is dropped.
                    if (!sender.q.s) {
                        val listener = sender.q.n
                        listener.e(e.message, e)
                    }
                }
            }
            27 -> (`object` as b1.g_2).e(argument as Typeface?)
            28 -> {
                applySeekMap()
            }
            else -> {
                // Every kind not matched above ends up here, including negative values.
                ExternalEmbedder.a(`object` as InputStream?, argument as OutputStream?)
            }
        }
    }

    /**
     * Stores the seek map, or a replacement, in the media period, derives duration and flags from
     * it, and then either reports them through t.x or calls z().
     */
    private fun applySeekMap() {
        val mediaPeriod = `object` as N_2
        val icyHeaders = mediaPeriod.E
        val seekMap = argument as H0.D_2
        // When E is set, M gets a map built from the constant -9223372036854775807L instead of the
        // given one. N and O are still taken from the given map.
        if (icyHeaders == null) {
            mediaPeriod.M = seekMap
        } else {
            mediaPeriod.M = H0.u_2(-9223372036854775807L)
        }
        mediaPeriod.N = seekMap.j()
        // O is true only when T is false and the map's j() equals -9223372036854775807L. O then
        // chooses 7 for P instead of 1.
        mediaPeriod.O = !mediaPeriod.T && seekMap.j() == -9223372036854775807L
        mediaPeriod.P = if (mediaPeriod.O) 7 else 1
        if (mediaPeriod.I) {
            val durationUs = mediaPeriod.N
            val seekable = seekMap.c()
            mediaPeriod.t.x(durationUs, seekable, mediaPeriod.O)
        } else {
            mediaPeriod.z()
        }
    }

    /**
     * Delivers a player message through its target a, passing d and e. b(true) runs in the finally
     * block, so it runs even if delivery throws.
     */
    private fun deliverMessage() {
        val playerMessage = argument as f0_2
        `object` as L_2
        try {
            synchronized(playerMessage) { }
            try {
                playerMessage.a.d(playerMessage.d, playerMessage.e)
            } finally {
                playerMessage.b(true)
            }
        } catch (e: j0.l_2) {
            f0.a_2.o("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e)
            throw RuntimeException(e)
        }
    }

    /**
     * Reports event 1013 to the collector, with a time built from collector.q.e. The same steps
     * run in that order as for kind 2.
     */
    private fun handleTransportEvent() {
        val dispatcher = `object` as C_2
        val counters = argument as j0.e_2
        synchronized(counters) { }
        val listener = dispatcher.c
        val collector = listener.a.r
        collector.J(collector.G(collector.q.e as z0.A), 1013, k0.b_2(3))
    }

    /**
     * Moves an entry from s to r under the registry's lock, may remove its f.a() from t, and then
     * calls d() on the entry and on every entry that was in r before.
     */
    private fun updateTrackState() {
        val registry = this.`object` as d3.i_2
        val trackEntry = this.argument as d3.g_2

        synchronized(registry) {
            // The copy is taken before the entry is added. Any entry already in r is therefore
            // refreshed both below and in the loop.
            val snapshot = HashSet(registry.r)
            registry.s.remove(trackEntry)
            registry.r.add(trackEntry)

            val track = trackEntry.f
            val holder = track?.a
            // Removal from t happens when f is null, its a is null, or a's n_3 reports false from
            // j().
            if (track == null || holder == null || !(holder.n_3 as d3.e_2).j()) {
                if (trackEntry.f?.a() != null) {
                    registry.t.remove(trackEntry.f?.a())
                }
            }

            // The moved entry is refreshed before the entries from the earlier snapshot.
            registry.d(trackEntry)
            for (entry in snapshot) {
                registry.d(entry)
            }
        }
    }
}
