/*
 * Parses an RTP-Info header into per-track records; entries are split on commas and each entry's
 * attributes on semicolons as key=value pairs, and an unknown key rejects the whole header.
 */
package v0;

import android.net.Uri;

import E2.b0_2;
import c0.F_2;

/** One track of an RTP-Info header. */
public class D_2 {
    /**
     * Never null in a returned track, since an entry without a url attribute is rejected.
     */
    public Uri uri;
    /**
     * Stays -1 when the entry has no seq attribute.
     */
    public int sequence = -1;
    public long rtpTime = -9223372036854775807L;

    public static b0_2 a(Uri session, String header) {
        b0_2 tracks = new b0_2();
        try {
            for (String entry : header.split(",")) {
                D_2 track = new D_2();
                for (String attribute : entry.split(";")) {
                    String[] pair = attribute.trim().split("=", 2);
                    // With a limit of 2 the split keeps any later '=' in the value, so
                    // 'url=trackID=1' gives 'trackID=1'; a bare name with no '=' gets an empty
                    // value.
                    String value = pair.length < 2 ? "" : pair[1];
                    if (pair[0].equals("url")) {
                        Uri uri = Uri.parse(value);
                        track.uri = uri.isRelative() ? session.buildUpon().appendEncodedPath(value).build() : uri;
                    } else if (pair[0].equals("seq")) track.sequence = Integer.parseInt(value);
                    else if (pair[0].equals("rtptime")) track.rtpTime = Long.parseLong(value);
                    else throw F_2.b("Invalid RTP-Info attribute: " + attribute, null);
                }
                if (track.uri == null) throw F_2.b("No url in RTP-Info: " + entry, null);
                tracks.add(track);
            }
        } catch (NumberFormatException e) {
            // Unparsable seq or rtptime numbers are reported like other malformed input, with the
            // parse failure kept as the cause.
            throw F_2.b("Invalid RTP-Info: " + header, e);
        }
        return tracks;
    }
}
