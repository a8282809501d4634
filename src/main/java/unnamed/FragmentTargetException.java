/*
 * Builds a strict-mode Violation describing an attempt to give a fragment a target fragment with a
 * request code, and keeps the target and code.
 */
package unnamed;

import static java.util.Objects.requireNonNull;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.strictmode.Violation;

public final class FragmentTargetException extends Violation {

    private final Fragment targetFragment;
    private final int requestCode;

    public FragmentTargetException(Fragment fragment, Fragment targetFragment, int requestCode) {
        // Both fragments are null-checked while the message is built, fragment first, so a null
        // argument throws NullPointerException before any text is formed.
        super(
                requireNonNull(fragment), "Attempting to set target fragment "+requireNonNull(targetFragment)+" with request code "+requestCode+" for fragment "+fragment);

        this.targetFragment = targetFragment;
        this.requestCode = requestCode;
    }
}
