// Stand-in for AndroidX SimpleArrayMap (shrunk name b.e.h), over the platform ArrayMap.
package b.e;

import android.util.ArrayMap;

public class h<K, V> {
    private final ArrayMap<K, V> map;
    /** The size, kept current. */
    public int h;

    public h(int capacity) {
        map = new ArrayMap<>(capacity);
    }

    public V put(K key, V value) {
        V previous = map.put(key, value);
        h = map.size();
        return previous;
    }

    /** keyAt */
    public K h(int index) {
        return map.keyAt(index);
    }

    /** valueAt */
    public V k(int index) {
        return map.valueAt(index);
    }

    @Override
    public String toString() {
        return map.toString();
    }
}
