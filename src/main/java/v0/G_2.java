/*
 * Parses SDP text line by line into a session name, the session-level attributes and the raw media
 * lines; lines of any other type are ignored.
 */
package v0;

import java.util.ArrayList;
import java.util.HashMap;

import c0.F_2;

/** A session description: its name, its session attributes and its media lines. */
public class G_2 {
    public String name;
    public final HashMap<String, String> attributes = new HashMap<>();
    public final ArrayList<String> media = new ArrayList<>();

    public static G_2 a(String text) {
        G_2 description = new G_2();
        for (String line : text.split("\r?\n")) {
            if (line.isEmpty()) continue;
            // Each non-empty line must have a type letter followed by '='; both CRLF and LF
            // endings are accepted by the split.
            if (line.length() < 2 || line.charAt(1) != '=') throw F_2.b("Malformed SDP line: " + line, null);
            String value = line.substring(2);
            if (line.charAt(0) == 's') description.name = value;
            else if (line.charAt(0) == 'm') description.media.add(value);
            else if (line.charAt(0) == 'a' && description.media.isEmpty()) {
                String[] pair = value.split(":", 2);
                description.attributes.put(pair[0], pair.length > 1 ? pair[1] : "");
            }
        }
        // Text with no s line is rejected.
        if (description.name == null) throw F_2.b("SDP without a session name", null);
        return description;
    }
}
