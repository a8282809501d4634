package androidx.viewbinding;

import android.view.View;

/**
 * Stand-in for AndroidX view binding (androidx.databinding:viewbinding), which Maven Central does
 * not serve: a binding's typed view references, with its root view.
 */
public interface ViewBinding {
    View getRoot();
}
