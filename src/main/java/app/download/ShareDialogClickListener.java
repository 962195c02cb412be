/*
 * Handles dialog button clicks. The positive button confirms through the callback, the neutral
 * button opens the share page in a viewer, and other buttons do nothing. The dialog is then
 * dismissed if dismissOnClick was set.
 */
package app.download;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public class ShareDialogClickListener implements DialogInterface.OnClickListener {
    private final UpdateDialogCallback callback;
    /**
     * Applies after every button, including ones the switch ignores.
     */
    private final boolean dismissOnClick;
    private Context context;

    public ShareDialogClickListener(Context context, UpdateDialogCallback callback, boolean dismissOnClick) {
        this.callback = callback;
        this.context = context;
        this.dismissOnClick = dismissOnClick;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                callback.onConfirm();
                break;
            case DialogInterface.BUTTON_NEUTRAL: // Open the share page
                Uri uri = Uri.parse("https://app.example/share");
                // The Intent names no target package, so the system picks an app that handles the
                // https URI.
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                context.startActivity(intent);
                break;
            default:
                break;
        }
        // Dismiss the dialog if needed
        if (dismissOnClick) {
            dialog.dismiss();
        }
    }
}
