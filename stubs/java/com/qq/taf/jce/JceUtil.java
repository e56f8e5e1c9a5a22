// Stand-in for the JCE runtime: field comparison for the structs' equals.
package com.qq.taf.jce;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/** Compares two field values; primitives arrive boxed; arrays, also inside lists and maps, compare by content. */
public final class JceUtil {
    private JceUtil() {
    }

    public static boolean equals(Object a, Object b) {
        if (a instanceof List && b instanceof List) {
            List<?> la = (List<?>) a, lb = (List<?>) b;
            if (la.size() != lb.size()) {
                return false;
            }
            for (Iterator<?> i = la.iterator(), j = lb.iterator(); i.hasNext(); ) {
                if (!equals(i.next(), j.next())) {
                    return false;
                }
            }
            return true;
        }
        if (a instanceof Map && b instanceof Map) {
            Map<?, ?> ma = (Map<?, ?>) a, mb = (Map<?, ?>) b;
            if (ma.size() != mb.size()) {
                return false;
            }
            for (Map.Entry<?, ?> e : ma.entrySet()) {
                if (!mb.containsKey(e.getKey()) || !equals(e.getValue(), mb.get(e.getKey()))) {
                    return false;
                }
            }
            return true;
        }
        return Objects.deepEquals(a, b);
    }
}
