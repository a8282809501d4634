/*
 * Holds one gallery entry, image or album, as plain values; it is Serializable so ArrayLists of
 * items can travel as one intent extra.
 */
package entity

import android.net.Uri
import java.io.Serializable

/**
 * An image or an album of the gallery. For an image, [parentId] and [title] are those of its
 * album and [count] is 0; for an album, [uri] is its cover and [count] its number of images.
 */
class MaterialItem(
    private val id: Long,
    private val parentId: Long,
    private val title: String,
    private val uri: String,
    private val count: Int = 0
) : Serializable {
    fun id(): Long = id
    fun parentId(): Long = parentId
    fun title(): String = title
    /**
     * Uri itself is not Serializable, so the field stays a String and every call parses it again.
     */
    fun uri(): Uri = Uri.parse(uri)
    fun count(): Int = count
}
