/*
 * Map helpers: a hash-capacity calculator, plus builders of immutable one-entry maps made from a
 * pair or from a map's first entry.
 */
package t3;

import java.util.Collections;
import java.util.Map;

abstract class y_2 extends x_2 {

    // Hash table capacity for the given element count at a load factor of 0.75
    public static int a(int size) {
        if (size >= 0) {
            if (size < 3) {
                // Small counts get one spare slot, so 2 gives 3.
                return size + 1;
            }
            if (size < 1073741824) {
                // Counts from 3 up to 2^30 are divided by 0.75 and have one added before
                // truncation, so 12 gives 16 + 1 = 17.
                return (int) (size / 0.75F + 1.0F);
            }
            return Integer.MAX_VALUE;
        }
        // Negative sizes are returned unchanged.
        return size;
    }


    public static final Map b(s3.h_2 pair) {
        b4.f_2.e(pair, "pair");
        Map singletonMap = Collections.singletonMap(pair.c(), pair.d());
        b4.f_2.d(singletonMap, "singletonMap(pair.first, pair.second)");
        return singletonMap;
    }

    public static final Map c(Map map) {
        b4.f_2.e(map, "<this>");
        // Only the first entry is kept, and an empty map makes next() throw
        // NoSuchElementException.
        Map.Entry single = (Map.Entry) map.entrySet().iterator().next();
        Map singletonMap = Collections.singletonMap(single.getKey(), single.getValue());
        b4.f_2.d(singletonMap, "with(entries.iterator().\u2026ingletonMap(key, value) }");
        return singletonMap;
    }

}
