/*
 * Runs the image gallery. onPostCreate asks for read access, builds a MaterialDelegate on the
 * subclass's container and watches the album id in the shared MaterialSelection. A change of that
 * id, a permission answer or a camera return calls refresh. refresh queries every image and hands
 * the delegate those of the current album. openPreview, openGallery and openCamera are the exits;
 * they carry the config extras and the selection along.
 */
package gallery

import android.Manifest
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import album.ALL_ID
import album.SELECTION_ID
import album.isSpecialId
import album.queryImages
import delegate.MaterialDelegate
import entity.MaterialItem
import factory.MaterialConfig
import factory.MaterialConfigFactory
import finder.FinderDialog
import loader.ImageLoader
import res.R
import util.MaterialSelection

/**
 * A gallery of the device's images by album. Once the subclass has set its content, the grid goes
 * into the view [layoutRes] names and shows the album that [MaterialSelection] holds, again each
 * time it changes. The selection goes back to the caller as the extra [EXTRA_ITEMS].
 */
abstract class BaseGalleryActivity : AppCompatActivity(), FinderDialog.Listener {
    private var delegate: MaterialDelegate? = null
    /**
     * The last full query result; selectedItems builds the albums from it, so it is empty until
     * the first refresh.
     */
    private var images: List<MaterialItem> = emptyList()
    /**
     * The row made for the last camera launch, kept so a cancelled capture can delete it.
     */
    private var cameraUri: Uri? = null

    abstract fun imageLoader(): ImageLoader

    /** The title the preview screen shows. */
    abstract fun titleText(): String

    abstract fun onCreateDelegate(delegate: MaterialDelegate, bundle: Bundle?)

    /** The id of the view that holds the grid. */
    abstract fun layoutRes(): Int

    /** Shows [entity] large in [container] (a long press on a cell). */
    abstract fun onPreview(entity: MaterialItem, container: FrameLayout)

    /** A tap on the grid cell at [position] of album [albumId]. */
    abstract fun onItemClick(entity: MaterialItem, position: Int, albumId: Long)

    /** Shows [entity] at [newWidth] x [newHeight] in a grid cell's [container]. */
    abstract fun onImageUpdate(newWidth: Int, newHeight: Int, entity: MaterialItem, container: FrameLayout)

    fun extrasParcel(): Bundle = intent.extras ?: Bundle()

    fun settings(): MaterialConfig = MaterialConfigFactory.create(extrasParcel())

    fun defaultTitle(): String = getString(R.string.material_gallery_all)

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // From TIRAMISU on, reading images needs READ_MEDIA_IMAGES; older releases use
        // READ_EXTERNAL_STORAGE.
        val permission =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_EXTERNAL_STORAGE
        // The request is sent without waiting; its answer arrives in onRequestPermissionsResult,
        // which refreshes the grid.
        if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(arrayOf(permission), REQUEST_READ)
        }
        // The subclass must have set its content before onPostCreate; if the id is missing,
        // findViewById returns null and the !! throws here.
        val d = MaterialDelegate(this, findViewById<FrameLayout>(layoutRes())!!)
        delegate = d
        onCreateDelegate(d, savedInstanceState)
        // The selection lives in this activity's ViewModel store, so it outlives recreation. The
        // observer gets the current album once active, and again on each later change.
        MaterialSelection.store(this).parent.observe(this) { refresh() }
    }

    /** Reads the images again and shows the current album. */
    fun refresh() {
        images = queryImages(this)
        val parentId = MaterialSelection.store(this).parentId()
        delegate?.show(
            parentId,
            images.filter { parentId == ALL_ID || it.parentId() == parentId },
            isSpecialId(parentId) && !settings().hideCamera()
        )
    }

    /** The albums: all images first, then each bucket; empty when there are no images. */
    fun selectedItems(): List<MaterialItem> {
        if (images.isEmpty()) return emptyList()
        // Each bucket becomes an album item: the bucket id, then the first image's title and
        // cover, then the bucket size. groupBy keeps the order in which buckets first appear.
        val albums = images.groupBy { it.parentId() }.map { (id, list) ->
            MaterialItem(id, ALL_ID, list[0].title(), list[0].uri().toString(), list.size)
        }
        // The all-images entry leads, using the very first image as its cover. For example, images
        // in buckets 3, 3, 5 give all(3), 3(2), 5(1).
        return listOf(MaterialItem(ALL_ID, ALL_ID, defaultTitle(), images[0].uri().toString(), images.size)) + albums
    }

    /** Opens [cls] on the images of album [parentId] (or the selection) at [position]. */
    fun openPreview(parentId: Long, position: Int, config: MaterialConfig, cls: Class<*>) {
        // All caller extras are copied first, so the preview sees the same config. Album, position
        // and title are put afterwards and replace any same-named keys.
        val intent = Intent(this, cls).putExtras(config.bundle)
            .putExtra(EXTRA_ALBUM, parentId)
            .putExtra(EXTRA_POSITION, position)
            .putExtra(EXTRA_TITLE, titleText())
        // Only the selection album carries its items along, as an ordered copy taken from
        // MaterialSelection.
        if (parentId == SELECTION_ID) intent.putExtra(EXTRA_ITEMS, MaterialSelection.store(this).selectItems())
        startActivity(intent)
    }

    /** Returns [items] to the caller and closes the gallery. */
    fun openGallery(items: ArrayList<MaterialItem>) {
        setResult(RESULT_OK, Intent().putExtra(EXTRA_ITEMS, items))
        finish()
    }

    fun navigateBack() {
        finish()
    }

    /** Takes a photo into a new MediaStore row; the grid reads it on return. */
    fun openCamera() {
        // An empty MediaStore row is made for the camera to write into; if the insert returns
        // null, nothing is launched.
        val uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues()) ?: return
        cameraUri = uri
        startActivityForResult(Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri), REQUEST_CAMERA)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != REQUEST_CAMERA) return
        // A cancelled or failed capture leaves an empty row, so it is deleted. The grid refreshes
        // either way, so a saved photo appears.
        if (resultCode != RESULT_OK) cameraUri?.let { contentResolver.delete(it, null, null) }
        refresh()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Refreshes on any answer, granted or denied.
        if (requestCode == REQUEST_READ) refresh()
    }

    companion object {
        const val EXTRA_ITEMS = "items"
        const val EXTRA_ALBUM = "albumId"
        const val EXTRA_POSITION = "position"
        const val EXTRA_TITLE = "title"
        private const val REQUEST_READ = 1
        private const val REQUEST_CAMERA = 2
    }
}
