/*
 * Builds and shows the dialog at once; the negative button has no listener, so it only dismisses.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;

/** Dialogs of the tool screens. */
public final class ActivityDialogHelper {

    /** Asks before closing background apps; onConfirm runs only on the positive button. */
    public static void showConfirmDialog(Activity activity, Runnable onConfirm) {
        // The confirm callback runs from the button's click handler, and the dialog then closes on
        // its own; nothing is returned to the caller.
        new AlertDialog.Builder(activity)
                .setTitle(R.string.confirm_title)
                .setMessage(R.string.confirm_kill_message)
                .setPositiveButton(R.string.confirm_ok, (dialog, which) -> onConfirm.run())
                .setNegativeButton(R.string.confirm_cancel, null)
                .show();
    }
}
