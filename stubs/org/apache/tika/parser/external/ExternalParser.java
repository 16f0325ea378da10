// Stand-in for Apache Tika's ExternalParser: the served tika-core lacks this member.
package org.apache.tika.parser.external;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ExternalParser {
    /** Sends the stream to the process's input and closes that. */
    public static void b(Process process, InputStream in) throws IOException {
        try (OutputStream out = process.getOutputStream()) {
            in.transferTo(out);
        }
    }
}
