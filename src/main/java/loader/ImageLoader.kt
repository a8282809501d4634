/*
 * The single load method is the whole contract, so any image loader can back the gallery.
 */
package loader

import android.net.Uri
import android.widget.ImageView

/** Shows an image, fitted to about [size] pixels, in an ImageView. */
interface ImageLoader {
    fun load(view: ImageView, uri: Uri, size: Int)
}
