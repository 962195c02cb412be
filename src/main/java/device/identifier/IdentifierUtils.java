/*
 * Static shortcuts that fetch the shared IdentifierClient for a context and return its identifier
 * or whether identifiers are supported.
 */
package device.identifier;

import android.content.Context;

public class IdentifierUtils {

    public static String getIdentifier(Context context) {
        return IdentifierClient.getInstance(context).getId();
    }

    public static boolean isSupported(Context context) {
        return IdentifierClient.getInstance(context).isSupported();
    }
}
