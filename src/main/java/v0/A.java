/*
 * Helpers for RTSP 1.0 text: patterns for request and status lines, method names mapped to numbers
 * and back, and parsers for the Public, Session and WWW-Authenticate headers and for uri
 * credentials. Malformed input throws the c0 unchecked exception.
 */
package v0;

import android.net.Uri;

import java.util.Arrays;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import E2.b0_2;
import c0.F_2;

/** Parts of the message format: methods are numbered by name in alphabetical order, from 1. */
public final class A {
    /**
     * Captures a request line's method and uri: "OPTIONS * RTSP/1.0" gives OPTIONS and *.
     */
    public static final Pattern a = Pattern.compile("([A-Z_]+) (.*) RTSP/1\\.0");
    /**
     * Captures the status code and reason: "RTSP/1.0 200 OK" gives 200 and OK.
     */
    public static final Pattern b = Pattern.compile("RTSP/1\\.0 (\\d+) (.+)");
    public static final String h = "\r\n";
    /**
     * A method's number is its index plus one, such as ANNOUNCE 1, OPTIONS 4 and TEARDOWN 12, so
     * reordering changes every number.
     */
    static final String[] METHODS = {"ANNOUNCE", "DESCRIBE", "GET_PARAMETER", "OPTIONS", "PAUSE", "PLAY", "PLAY_NOTIFY", "RECORD", "REDIRECT", "SETUP", "SET_PARAMETER", "TEARDOWN"};
    static final Pattern SESSION = Pattern.compile("([\\w$\\-.+]+)(?:;\\s?timeout=(\\d+))?");
    static final Pattern CHALLENGE = Pattern.compile("(Basic|Digest)\\s+(.+)");
    static final Pattern PARAMETER = Pattern.compile("(\\w+)=\"([^\"]*)\"");

    public static String h(int method) {
        // Numbers outside 1 to 12 throw ArrayIndexOutOfBoundsException.
        return METHODS[method - 1];
    }

    public static int a(String name) {
        // Exact, case-sensitive match, so "options" is rejected.
        int index = Arrays.asList(METHODS).indexOf(name);
        if (index < 0) throw new IllegalArgumentException("Unknown method " + name);
        return index + 1;
    }

    /** The methods that a Public header lists. */
    public static b0_2 b(String header) {
        b0_2 methods = new b0_2();
        // A null header gives an empty list; names are trimmed, so "OPTIONS, PLAY" gives 4 and 6,
        // and any unknown name throws.
        if (header != null) for (String name : header.split(",")) methods.add(a(name.trim()));
        return methods;
    }

    public static Session c(String header) {
        Matcher matcher = SESSION.matcher(header);
        if (!matcher.matches()) throw F_2.b("Invalid Session header: " + header, null);
        String timeout = matcher.group(2);
        // The header gives seconds and the result holds milliseconds, defaulting to 60000:
        // "abc;timeout=30" gives id abc and 30000.
        return new Session(matcher.group(1), timeout == null ? 60000 : Long.parseLong(timeout) * 1000);
    }

    /** The user name and password in the uri, or null. */
    public static String[] d(Uri uri) {
        String info = uri.getUserInfo();
        // Splits at the first colon only, so a password may contain colons; user info without a
        // colon gives null.
        return info == null || !info.contains(":") ? null : info.split(":", 2);
    }

    public static Challenge e(String header) {
        Matcher matcher = CHALLENGE.matcher(header);
        if (!matcher.matches()) throw F_2.b("Invalid WWW-Authenticate header: " + header, null);
        Challenge challenge = new Challenge();
        // The pattern allows only Basic or Digest, so anything other than Digest here is Basic.
        challenge.n_3 = matcher.group(1).equals("Digest") ? 2 : 1;
        Matcher parameter = PARAMETER.matcher(matcher.group(2));
        while (parameter.find()) challenge.parameters.put(parameter.group(1), parameter.group(2));
        // Only quoted name="value" pairs are collected, and realm must be among them.
        if (!challenge.parameters.containsKey("realm")) throw F_2.b("No realm: " + header, null);
        return challenge;
    }

    /** The uri without its user info. */
    public static Uri f(Uri uri) {
        if (uri.getUserInfo() == null) return uri;
        // Rebuilds the authority from host and port without the user info; port -1 means none, so
        // no colon is added.
        String host = uri.getHost() + (uri.getPort() != -1 ? ":" + uri.getPort() : "");
        return uri.buildUpon().encodedAuthority(host).build();
    }

    public static class Session {
        public final String id;
        public final long timeoutMs;

        Session(String id, long timeoutMs) {
            this.id = id;
            this.timeoutMs = timeoutMs;
        }
    }

    /** An authentication challenge: n_3 1 for Basic, 2 for Digest. */
    public static class Challenge {
        public int n_3;
        public final HashMap<String, String> parameters = new HashMap<>();
    }
}
