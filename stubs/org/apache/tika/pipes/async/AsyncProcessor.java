// Stand-in for Apache Tika's AsyncProcessor: the served tika-core lacks this member.
package org.apache.tika.pipes.async;

import org.apache.tika.pipes.pipesiterator.TotalCounter;

public class AsyncProcessor {
    /** Starts the counter's count for the processor. */
    public static void a(AsyncProcessor processor, TotalCounter counter) {
        counter.startTotalCount();
    }
}
