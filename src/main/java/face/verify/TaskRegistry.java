/*
 * A ConcurrentHashMap lets several threads register and remove tasks without outside locking.
 */
package face.verify;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Running download tasks by task id.
 */
public final class TaskRegistry {
    public final Map<Integer, TaskState> tasks = new ConcurrentHashMap<>();
}
