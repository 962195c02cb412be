/*
 * Gives each install one random UUID string. The first getId makes it and stores it in private
 * preferences, and later calls return the cached copy. notifyChange drops the cache so the next
 * getId reads the preferences again. Everyone shares the one instance from getInstance.
 */
package device.identifier;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Device id of this install: made once and kept in the app's preferences.
 */
public class IdentifierClient {
    private static final String PREFS = "device_identifier";
    private static final String KEY_ID = "id";
    private static IdentifierClient instance;

    private final SharedPreferences prefs;
    private String id;

    private IdentifierClient(Context context) {
        // Only the application context is kept, so the singleton holds no activity.
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static synchronized IdentifierClient getInstance(Context context) {
        if (instance == null) {
            instance = new IdentifierClient(context);
        }
        return instance;
    }

    public synchronized String getId() {
        if (id == null) {
            id = prefs.getString(KEY_ID, null);
            if (id == null) {
                // apply writes in the background; meanwhile the cached field already returns the
                // new id, and the lock on getId keeps two threads from each making a different id.
                id = UUID.randomUUID().toString();
                prefs.edit().putString(KEY_ID, id).apply();
            }
        }
        return id;
    }

    public boolean isSupported() {
        return true;
    }

    /**
     * The stored identifier changed: the next getId reads it again.
     */
    public synchronized void notifyChange(int which, String key) {
        id = null;
    }
}
