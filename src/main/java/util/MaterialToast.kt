/*
 * Wraps short toasts and AppCompat drawable loading, which also handles vector drawables on older
 * platforms.
 */
package util

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.Toast
import androidx.appcompat.content.res.AppCompatResources

/** The gallery's toasts and icons. */
object MaterialToast {
    fun show(context: Context, text: CharSequence) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }

    /**
     * Loads any drawable resource by id, not only navigation icons.
     */
    fun navIcon(context: Context, res: Int): Drawable? = AppCompatResources.getDrawable(context, res)

    /** The drawable with its intrinsic bounds, as setCompoundDrawables needs. */
    fun drawable(context: Context, res: Int): Drawable? =
        navIcon(context, res)?.apply { setBounds(0, 0, intrinsicWidth, intrinsicHeight) }
}
