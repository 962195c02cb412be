/*
 * Groups values under keys in a HashMap of lists. Each list is created on first use, and remove
 * drops a whole group at once.
 */
package tagmap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Keeps the observers of running requests under the tag they were sent with, so that
 * HttpManager.cancelRequest can dispose all of them at once.
 */
public class TagObserverMap<K, V> {

    /**
     * A plain HashMap with no locking of its own; a null key is allowed as one more tag.
     */
    private final HashMap<K, List<V>> map = new HashMap<>();

    /**
     * Adds the observer to the tag's list, starting the list on the tag's first request.
     */
    public void put(K tag, V observer) {
        List<V> observers = map.get(tag);
        if (observers == null) {
            observers = new ArrayList<>();
            map.put(tag, observers);
        }
        observers.add(observer);
    }

    /**
     * The tag's observers, or null when nothing was sent with it.
     */
    public List<V> get(Object tag) {
        return map.get(tag);
    }

    public void remove(Object tag) {
        // Removes the list without disposing anything; the caller handles the observers first.
        map.remove(tag);
    }

    public boolean isEmpty() {
        return map.isEmpty();
    }
}
