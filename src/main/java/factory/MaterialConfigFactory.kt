/*
 * Turns the gallery's start extras into typed settings: the factory wraps the bundle, and each
 * MaterialConfig accessor reads its own key on every call, with a built-in default when the key is
 * absent. Text styles come back as new MaterialText values each time. Nothing is cached, so a
 * later change to the bundle shows in later reads.
 */
package factory

import android.graphics.Color
import android.os.Bundle
import res.R

/** Reads the gallery's settings and styles from the extras it was started with. */
object MaterialConfigFactory {
    fun create(bundle: Bundle): MaterialConfig = MaterialConfig(bundle)
}

/** A text's string resource, size (sp) and colour. */
class MaterialText(private val text: Int, private val textSize: Float, private val textColor: Int) {
    fun text(): Int = text
    fun textSize(): Float = textSize
    fun textColor(): Int = textColor
}

/** Each value is the extra of the same name, or its default. */
class MaterialConfig(val bundle: Bundle) {
    /**
     * Boolean flags read as false when absent, so by default the gallery is multi-select and shows
     * both preview and camera.
     */
    fun singleSelect(): Boolean = bundle.getBoolean("singleSelect")
    fun hidePreview(): Boolean = bundle.getBoolean("hidePreview")
    fun hideCamera(): Boolean = bundle.getBoolean("hideCamera")
    fun galleryBackgroundColor(): Int = bundle.getInt("galleryBackgroundColor", Color.WHITE)
    fun statusBarColor(): Int = bundle.getInt("statusBarColor", Color.DKGRAY)
    /**
     * Only the toolbar's string and colour come from extras; its size is fixed at 18sp.
     */
    fun toolbarText(): MaterialText =
        MaterialText(bundle.getInt("toolbarText", R.string.material_gallery_title), 18f, bundle.getInt("toolbarTextColor", Color.WHITE))
    fun toolbarIcon(): Int = bundle.getInt("toolbarIcon", R.drawable.abc_ic_ab_back_material)
    fun toolbarBackground(): Int = bundle.getInt("toolbarBackground", Color.DKGRAY)
    fun toolbarElevation(): Float = bundle.getFloat("toolbarElevation", 4f)
    /**
     * The finder passes 0 as its string resource; only its size and colour come from the extras.
     */
    fun finderText(): MaterialText = MaterialText(0, bundle.getFloat("finderTextSize", 14f), bundle.getInt("finderTextColor", Color.WHITE))
    fun finderIcon(): Int = bundle.getInt("finderIcon", R.drawable.abc_ic_arrow_drop_right_black_24dp)
    fun previewText(): MaterialText =
        MaterialText(bundle.getInt("previewText", R.string.material_gallery_preview), 14f, bundle.getInt("previewTextColor", Color.WHITE))
    fun selectText(): MaterialText =
        MaterialText(bundle.getInt("selectText", R.string.material_gallery_select), 14f, bundle.getInt("selectTextColor", Color.WHITE))
    fun bottomViewBackground(): Int = bundle.getInt("bottomViewBackground", Color.GRAY)
}
