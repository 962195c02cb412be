/*
 * Single static instance holding a raw HashMap of values, shared through that instance.
 */
package face.verify;

import java.util.HashMap;

public final class SessionCache {
	public static SessionCache instance = new SessionCache();
	public HashMap values = new HashMap<>();
}
