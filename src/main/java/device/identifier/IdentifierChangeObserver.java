/*
 * Forwards each change of a watched content URI to the client's notifyChange with the stored id
 * type and key; the null handler means onChange runs directly on the notifying thread.
 */
package device.identifier;

import android.database.ContentObserver;
import android.util.Log;

public class IdentifierChangeObserver extends ContentObserver {

    public IdentifierClient client;
    public int idType;
    public String key;

    public IdentifierChangeObserver(IdentifierClient identifierClient, int which, String key) {
        super(null);
        client = identifierClient;
        idType = which;
        this.key = key;
    }

    @Override
    public void onChange(boolean selfChange) {
        if (client != null) {
            client.notifyChange(idType, key);
        } else {
            Log.e("VMS_IDLG_SDK_Observer", "mIdentifierIdClient is null");
        }
    }
}
