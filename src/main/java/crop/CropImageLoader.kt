package crop

import android.net.Uri
import android.widget.ImageView
import com.theartofdev.edmodo.cropper.BitmapUtils
import loader.ImageLoader

/** Loads with the cropper's sampled decoding, so a large image is read at about the size shown. */
class CropImageLoader(private val decoder: BitmapUtils) : ImageLoader {
    override fun load(view: ImageView, uri: Uri, size: Int) {
        view.setImageBitmap(decoder.decodeSampledBitmap(view.context, uri, size, size))
    }
}
