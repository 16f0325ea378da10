/*
 * Parses an npt Range header into start and stop milliseconds; c starts at 0, and its stop fills
 * in when the header gives no end.
 */
package v0;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import c0.F_2;

/** The time range that a Range header gives, in milliseconds. */
public class C_2 {
    public static final C_2 c = new C_2(0, -9223372036854775807L);
    static final Pattern NPT = Pattern.compile("npt[:=]([.\\d]+|now)\\s?-\\s?([.\\d]+)?");
    public final long startMs;
    public final long stopMs;

    C_2(long startMs, long stopMs) {
        this.startMs = startMs;
        this.stopMs = stopMs;
    }

    public static C_2 a(String range) {
        Matcher matcher = NPT.matcher(range);
        if (!matcher.matches()) throw F_2.b("Invalid Range header: " + range, null);
        String start = matcher.group(1);
        String stop = matcher.group(2);
        // "now" starts at 0; seconds are multiplied by 1000 and truncated, so "npt=1.5-2.25" gives
        // 1500 and 2250, while "npt=now-" takes c's stop.
        return new C_2(start.equals("now") ? 0 : (long) (Double.parseDouble(start) * 1000),
                stop == null ? c.stopMs : (long) (Double.parseDouble(stop) * 1000));
    }
}
