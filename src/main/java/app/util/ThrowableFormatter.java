/*
 * Turns a throwable and its cause chain into one multi-line string. formatChain collects the chain
 * and gets each throwable's own frame lines from extractFrames. It uses removeCommonFrames to trim
 * from each throwable the trailing frames it shares with the throwable that wraps it. It then
 * prints them from the root cause out to the outermost throwable, each line ended by the platform
 * line separator.
 */
package app.util;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

abstract public class ThrowableFormatter {
    /**
     * Used both to split printed stack traces into lines and to end every output line.
     */
    public static final String lineSeparator = System.getProperty("line.separator");

    public static final String formatChain(Throwable th) {

        List chain = new ArrayList();

        // Stops at a null cause or at a throwable already collected, so a cyclic cause chain still
        // ends; th must be non-null, since an empty chain makes the get(chainLen - 1) call below
        // throw.
        for(Throwable t = th; t != null && !chain.contains(t); t = t.getCause()) {
            chain.add(t);
        }

        int chainLen = chain.size();
        List currentFrames = ThrowableFormatter.extractFrames((Throwable)chain.get(chainLen - 1));
        List results = new ArrayList();

        // walk from the root cause up to the outermost throwable
        int index = chainLen;
        while(true) {
            --index;
            if (index < 0) {
                StringBuilder sb = new StringBuilder();

                for (String string : (Iterable<String>) results) {
                    sb.append(string).append(ThrowableFormatter.lineSeparator);
                }
                return sb.toString();
            }

            List nextFrames;
            // The outermost throwable has no wrapper, so its frames are kept whole. Example for A
            // caused by B: at index 1, B's frames lose the trailing ones equal to A's, and at
            // index 0 A's frames are added in full.
            if (index != 0) {
                nextFrames = ThrowableFormatter.extractFrames((Throwable)chain.get(index - 1));
                ThrowableFormatter.removeCommonFrames(currentFrames, nextFrames);
            } else {
                nextFrames = currentFrames;
            }

            // Only the root cause, printed first, has no prefix; every throwable after it gets the
            // Caused by prefix.
            if (index == chainLen - 1) {
                results.add(((Throwable)chain.get(index)).toString());
            } else {
                results.add(" Caused by: " + chain.get(index));
            }

            results.addAll(currentFrames);
            currentFrames = nextFrames;
        }
    }

    // Returns the "at ..." lines of the throwable's own stack trace.
    public static final List extractFrames(Throwable throwable) {
        StringWriter sw = new StringWriter();
        throwable.printStackTrace(new PrintWriter(sw, true));
        String stackTrace = sw.toString();
        StringTokenizer frames = new StringTokenizer(stackTrace, lineSeparator);
        List list = new ArrayList();
        boolean traceStarted = false;

        // printStackTrace also prints the cause sections, so stopping at the first non-frame line
        // after the first run of frames keeps only this throwable's own frames; the tokenizer
        // splits on each separator character, so blank lines never appear.
        while(frames.hasMoreTokens()) {
            String token = frames.nextToken();
            int atIndex = StringsKt.indexOf(token, "at", 0, false);
            if (atIndex != -1) {
                String subtoken = token.substring(0, atIndex);
                // a frame line has nothing but whitespace before "at"
                if (subtoken.trim().length() == 0) {
                    traceStarted = true;
                    list.add(token);
                    continue;
                }
            }
            if (traceStarted) {
                break;
            }
        }

        return list;
    }

    // Removes from causeFrames the trailing frames it shares with wrapperFrames.
    public static final void removeCommonFrames(List causeFrames, List wrapperFrames) {
        int causeFrameIndex = causeFrames.size() - 1;
        int wrapperFrameIndex = wrapperFrames.size() - 1;
        // Pairs frames from the end of both lists; removing at causeFrameIndex does not shift the
        // lower indices still to be visited, and an unequal pair is kept while the walk goes on.
        for(; causeFrameIndex >= 0 && wrapperFrameIndex >= 0; --causeFrameIndex, --wrapperFrameIndex) {
            String causeFrame = (String)causeFrames.get(causeFrameIndex);
            String wrapperFrame = (String)wrapperFrames.get(wrapperFrameIndex);
            if (Intrinsics.areEqual(causeFrame, wrapperFrame)) {
                causeFrames.remove(causeFrameIndex);
            }
        }
    }
}
