/*
 * Collects formatted log lines in a lock-free queue with a running character total, and writes
 * them out in fixed-size chunks. FileTracer appends from any thread and reads totalLength to
 * decide when to flush. The worker thread then calls flushTo and clear on the drained buffer.
 */
package sdk.log.file;

import java.io.IOException;
import java.io.Writer;
import java.util.Iterator;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicInteger;

public class LogBuffer implements Iterable<String> {

    public ConcurrentLinkedQueue<String> entries = null;

    public AtomicInteger totalLength = null;

    public LogBuffer() {
        this.entries = new ConcurrentLinkedQueue<String>();
        this.totalLength = new AtomicInteger(0);
    }

    public void flushTo(Writer[] writers, char[] transferBuffer) throws IOException {

        // Returns without writing when the transfer buffer is missing or empty, or when there are
        // fewer than two writer slots; the lines stay queued.
        if (transferBuffer == null || transferBuffer.length == 0 || writers.length < 2) {
            return;
        }

        Writer sdcardWriter = writers[0];
        Writer appspecificWriter = writers[1];

        int transferBufferSize = transferBuffer.length;
        // entryLeftToCopy is the free space left in transferBuffer, and copyFrom is the next free
        // index in it.
        int entryLeftToCopy = transferBufferSize;
        int copyFrom = 0;
        int copyTo = 0;
        int copyOnceSize = 0;

        for (String line : this) {

            int entryLengthRead = 0;
            int entryLengthLeft = line.length();

            // Each line is copied in pieces that fit the free space. With a 1024-char buffer and
            // lines of 700 and 500, the 700 are copied, leaving 324 free. Then 324 chars of the
            // second line fill the buffer, which is written whole, and the last 176 chars start
            // the next chunk.
            while (entryLengthLeft > 0) {

                copyOnceSize = entryLeftToCopy > entryLengthLeft ? entryLengthLeft : entryLeftToCopy;
                copyTo = entryLengthRead + copyOnceSize;

                // entryLengthRead、copyTo 左闭右开区间复制，如 [0, 5) 意思为字符串的第一个字符到第五个字符；copyFrom 为目标缓冲区偏移
                line.getChars(entryLengthRead, copyTo, transferBuffer, copyFrom);

                entryLeftToCopy -= copyOnceSize;
                copyFrom += copyOnceSize;
                entryLengthLeft -= copyOnceSize;
                entryLengthRead = copyTo;

                // entryLeftToCopy == 0 说明目标缓冲区满才会执行文件写入动作
                if (entryLeftToCopy == 0) {
                    // Each writer fails on its own: an exception from one is swallowed and stops
                    // neither the other writer nor the remaining lines.
                    if (sdcardWriter != null) {
                        try {
                            sdcardWriter.write(transferBuffer, 0, transferBufferSize);
                        } catch (Exception e) {
                        }
                    }

                    if (appspecificWriter != null) {
                        try {
                            appspecificWriter.write(transferBuffer, 0, transferBufferSize);
                        } catch (Exception e) {
                        }
                    }

                    entryLeftToCopy = transferBufferSize;
                    copyFrom = 0;
                }
            }
        }

        // left chars
        if (copyFrom > 0) {
            // Writes the partly filled final chunk, such as the 176 chars in the example above.
            if (sdcardWriter != null) {
                try {
                    sdcardWriter.write(transferBuffer, 0, copyFrom);
                } catch (Exception e) {
                }
            }

            if (appspecificWriter != null) {
                try {
                    appspecificWriter.write(transferBuffer, 0, copyFrom);
                } catch (Exception e) {
                }
            }
        }

        // Both writers are flushed even when nothing was copied.
        if (sdcardWriter != null) {
            try {
                sdcardWriter.flush();
            } catch (Exception e) {
            }
        }
        if (appspecificWriter != null) {
            try {
                appspecificWriter.flush();
            } catch (Exception e) {
            }
        }
    }

    public void clear() {
        this.entries.clear();
        this.totalLength.set(0);
    }

    // --- INTERFACE(S) -----------------------------------------------------------------------------

    @Override
    public Iterator<String> iterator() {
        return this.entries.iterator();
    }

}
