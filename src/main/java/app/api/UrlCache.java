/*
 * Keeps a static list of key and URL pairs used as a small map. put first deletes every pair with
 * the same key, then appends the new one, so each key has at most one entry.
 */
package app.api;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Pair;

import java.util.ArrayList;
import java.util.Iterator;

public final class UrlCache {

    public static final UrlCache INSTANCE = new UrlCache();

    public static ArrayList<Pair> entries = new ArrayList<>();

    public final void put(String key, String url) {
        {
            KeyMatcher matcher = new KeyMatcher(key);
            // KeyMatcher compares keys with Intrinsics.areEqual, so a null key matches only a null
            // key.
            entries.removeIf(o -> (Boolean) matcher.invoke(o));
        }
        entries.add(new Pair(key, url));
    }

    public final String get(String key) {
        Iterator<Pair> it = entries.iterator();
        while (it.hasNext()) {
            Pair entry = it.next();
            if (Intrinsics.areEqual(key, entry.getFirst())) {
                return (String) entry.getSecond();
            }
        }
        // A missing key gives an empty string, which ApiUrlConfig treats as unset through isBlank.
        return "";
    }

    private static final class KeyMatcher extends Lambda implements Function1 {

        private final String key;

        public KeyMatcher(String key) {
            super(1);
            this.key = key;
        }

        @Override
        public Object invoke(Object entry) {
            return matchesKey((Pair) entry);
        }

        private final Boolean matchesKey(Pair entry) {
            return Intrinsics.areEqual(entry.getFirst(), key);
        }
    }
}
