/*
 * Lists the device's images for the album screens and reserves two ids for albums that no
 * MediaStore bucket backs. queryImages sorts rows by date added, newest first. It builds each item
 * from the row's image id, bucket id and bucket name, plus a content uri made from the image id.
 */
package album

import android.content.ContentUris
import android.content.Context
import android.provider.MediaStore
import entity.MaterialItem

/** The album of all images. */
const val ALL_ID = -111111111L

/** The current selection, shown as an album in the preview. */
const val SELECTION_ID = -11111112L

/** True for the albums that are no MediaStore bucket. */
fun isSpecialId(id: Long): Boolean = id == ALL_ID || id == SELECTION_ID

/** The device's images, newest first, each with the bucket (album) it is in. */
fun queryImages(context: Context): List<MaterialItem> {
    val uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
    val projection = arrayOf(
        MediaStore.Images.Media._ID,
        MediaStore.Images.Media.BUCKET_ID,
        MediaStore.Images.Media.BUCKET_DISPLAY_NAME
    )
    val items = ArrayList<MaterialItem>()
    // When query returns null, nothing is read and an empty list comes back; use closes the cursor
    // even if reading a row throws.
    context.contentResolver.query(uri, projection, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")?.use { c ->
        val id = c.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
        val bucket = c.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_ID)
        val name = c.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)
        while (c.moveToNext()) {
            val itemUri = ContentUris.withAppendedId(uri, c.getLong(id)).toString()
            items.add(MaterialItem(c.getLong(id), c.getLong(bucket), c.getString(name) ?: "", itemUri))
        }
    }
    return items
}
