package app.scope;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Wraps an insertion-ordered map whose capacity is chosen up front from an expected entry count.
 */
public final class PresizedMap<K, V> {

    public final Map<K, V> map;

    /**
     * Examples: 2 gives 3, 3 gives 5, 10 gives 14, and anything from 2^30 up gives
     * Integer.MAX_VALUE; a negative size makes LinkedHashMap throw.
     */
    public PresizedMap(int size) {
        // Initial capacity that holds the expected number of entries without rehashing
        size = size < 3 ? size + 1 : size < 1 << 30 ? (int) (size / 0.75f + 1.0f) : Integer.MAX_VALUE;
        // LinkedHashMap keeps entries in insertion order.
        this.map = new LinkedHashMap<>(size);
    }
}
