/*
 * Keeps one non-negative unread count per key in a process-wide singleton; every read and write of
 * the map is synchronized, and a key never set reads as 0.
 */
package refactor.business;

import java.util.HashMap;
import java.util.Map;

/**
 * Unread counts behind the red points, one per kind ("comment", "fans", "group_msg", ...).
 */
public class FZRedPointManager {

    private static FZRedPointManager instance;

    private final Map<String, Integer> counts = new HashMap<>();

    public static synchronized FZRedPointManager getInstance() {
        if (instance == null) {
            instance = new FZRedPointManager();
        }
        return instance;
    }

    public synchronized void setCount(String key, int count) {
        // Negatives clamp to 0: a count of 1 given addCount(key, -3) ends at max(-2, 0) = 0.
        counts.put(key, Math.max(count, 0));
    }

    public synchronized void addCount(String key, int delta) {
        setCount(key, getCount(key) + delta);
    }

    public synchronized int getCount(String key) {
        Integer count = counts.get(key);
        return count == null ? 0 : count;
    }

    public int getGroupCount() {
        return getCount("group_msg");
    }

    /**
     * Sums every key, group_msg included.
     */
    public synchronized int getTotalCount() {
        int total = 0;
        for (int count : counts.values()) {
            total += count;
        }
        return total;
    }

    public synchronized void clearCounts() {
        // Empties all keys, so each then reads 0.
        counts.clear();
    }
}
