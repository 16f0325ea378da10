// Stand-in for Apache Tika's TotalCounter.
package org.apache.tika.pipes.pipesiterator;

/**
 * Lacks getTotalCount, which Tika's interface also declares.
 */
public interface TotalCounter {
    void startTotalCount();
}
