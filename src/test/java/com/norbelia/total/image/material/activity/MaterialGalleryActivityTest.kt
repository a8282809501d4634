/*
 * Tests MaterialGalleryActivity, an image picker, against a fake MediaStore provider that holds
 * three images in two albums. Before each test the provider is registered and the image permission
 * granted. `start` then launches the activity with boolean flag extras and idles the main looper,
 * so the album load has finished. `grid` and `cell` lay out the grid so that its cells can be
 * reached. The tests cover the camera cell placed before the images, switching folders through a
 * list dialog, messages on an empty selection, preview positions, and how the ordered selection
 * reaches the preview and the result.
 */
package com.norbelia.total.image.material.activity

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import album.ALL_ID
import album.SELECTION_ID
import entity.MaterialItem
import gallery.BaseGalleryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import res.R

@RunWith(RobolectricTestRunner::class)
class MaterialGalleryActivityTest {

    /** MediaStore's images: two in album 10 "Camera", one in album 20 "Screenshots". */
    class ImagesProvider : ContentProvider() {
        override fun onCreate() = true
        /**
         * Projection, selection, arguments and sort order are ignored, so every query gets the
         * same three rows; the per-album counts the grid shows are therefore worked out by the
         * activity from BUCKET_ID.
         */
        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?): Cursor =
            MatrixCursor(arrayOf(MediaStore.Images.Media._ID, MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME)).apply {
                addRow(arrayOf<Any>(1L, 10L, "Camera"))
                addRow(arrayOf<Any>(2L, 10L, "Camera"))
                addRow(arrayOf<Any>(3L, 20L, "Screenshots"))
            }
        /**
         * Writes are not supported; they report nothing changed.
         */
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
    }

    @Before
    fun provider() {
        // Registering under MediaStore.AUTHORITY routes the activity's image queries to
        // ImagesProvider.
        Robolectric.setupContentProvider(ImagesProvider::class.java, MediaStore.AUTHORITY)
        // With the permission already granted, the activity loads at once without asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
    }

    private fun start(vararg flags: String): MaterialGalleryActivity {
        val intent = Intent(Intent.ACTION_PICK)
        // Each name becomes a true boolean extra, e.g. start("singleSelect", "hideCamera").
        flags.forEach { intent.putExtra(it, true) }
        val activity = Robolectric.buildActivity(MaterialGalleryActivity::class.java, intent).setup().get()
        // Idling runs the posted load work, so the grid is filled before the activity is returned.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /**
     * The `!!` turns a missing id into an immediate failure at the lookup.
     */
    private fun <T : View> Activity.view(id: Int): T = findViewById<T>(id)!!

    private fun grid(activity: Activity): RecyclerView {
        // The grid is the first child of the FrameLayout that the gallery container holds.
        val root = activity.view<FrameLayout>(R.id.galleryContainer).getChildAt(0) as FrameLayout
        val grid = root.getChildAt(0) as RecyclerView
        // An exact 960x1600 pass binds holders for all four cells, so the position lookups below
        // are non-null.
        grid.measure(View.MeasureSpec.makeMeasureSpec(960, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY))
        grid.layout(0, 0, 960, 1600)
        return grid
    }

    /** The image container and the check box of the grid cell at [position]. */
    private fun cell(activity: Activity, position: Int): Pair<FrameLayout, CheckBox> {
        val cell = grid(activity).findViewHolderForAdapterPosition(position)!!.itemView as FrameLayout
        // A cell holds the image container at index 0 and the check box at 1; the camera cell at
        // position 0 is a TextView, so this cast only holds for image cells.
        return cell.getChildAt(0) as FrameLayout to cell.getChildAt(1) as CheckBox
    }

    private fun chooseFolder(activity: Activity, row: Int) {
        activity.view<TextView>(R.id.finderAll).performClick()
        val list = ShadowDialog.getLatestDialog().findViewById<ListView>(android.R.id.list)!!
        // Three rows: the all-images entry and the two albums, with row 2 being Screenshots.
        assertEquals(3, list.adapter.count)
        // Passes the row's view and id the way a real tap on the ListView would.
        list.performItemClick(list.adapter.getView(row, null, list), row, list.adapter.getItemId(row))
    }

    @Suppress("UNCHECKED_CAST")
    private fun ids(intent: Intent): List<Long> =
        (intent.getSerializableExtra(BaseGalleryActivity.EXTRA_ITEMS) as ArrayList<MaterialItem>).map { it.id() }

    @Test
    fun gridShowsTheImagesOfAllAlbumsAfterTheCamera() {
        val activity = start()
        assertEquals(activity.getString(R.string.material_gallery_all), activity.view<TextView>(R.id.finderAll).text.toString())
        val grid = grid(activity)
        // 4 = the camera cell plus the three images.
        assertEquals(4, grid.adapter!!.itemCount)
        assertEquals(activity.getString(R.string.material_gallery_camera), (grid.findViewHolderForAdapterPosition(0)!!.itemView as TextView).text.toString())
    }

    @Test
    fun choosingAFolderSwitchesToItAndChoosingTheCurrentOneOnlyCloses() {
        val activity = start()
        chooseFolder(activity, 2)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertEquals("Screenshots", activity.view<TextView>(R.id.finderAll).text.toString())
        // Screenshots holds one image and no camera cell, so the count is exactly 1.
        assertEquals(1, grid(activity).adapter!!.itemCount)

        // Renaming the title first shows that choosing the current folder again neither sets the
        // title again nor reloads; it only closes the dialog.
        activity.view<TextView>(R.id.finderAll).text = "renamed"
        chooseFolder(activity, 2)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertEquals("renamed", activity.view<TextView>(R.id.finderAll).text.toString())
        assertEquals(1, grid(activity).adapter!!.itemCount)
    }

    @Test
    fun previewAndSelectWithNothingSelectedShowTheirMessages() {
        val activity = start()
        activity.view<View>(R.id.preview).performClick()
        assertEquals(activity.getString(R.string.material_gallery_prev_select_empty), ShadowToast.getTextOfLatestToast())
        activity.view<View>(R.id.select).performClick()
        assertEquals(activity.getString(R.string.material_gallery_ok_select_empty), ShadowToast.getTextOfLatestToast())
        // Neither button finishes the activity or starts another one when nothing is selected.
        assertFalse(activity.isFinishing)
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun tappingAnImageBehindTheCameraPreviewsItsIndex() {
        val activity = start()
        cell(activity, 2).first.performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(MaterialPreActivity::class.java.name, intent.component!!.className)
        assertEquals(ALL_ID, intent.getLongExtra(BaseGalleryActivity.EXTRA_ALBUM, 0))
        // Grid position 2 is the second image, because the camera cell takes position 0; so the
        // preview index is 2 − 1 = 1 in the all-images album.
        assertEquals(1, intent.getIntExtra(BaseGalleryActivity.EXTRA_POSITION, -1))
        val preview = Robolectric.buildActivity(MaterialPreActivity::class.java, intent).setup().get()
        assertEquals(3, preview.view<FrameLayout>(android.R.id.content).let { (it.getChildAt(0) as RecyclerView).adapter!!.itemCount })
    }

    @Test
    fun previewAndSelectWithItemsHandOnTheSelection() {
        val activity = start()
        // Images sit at the grid position equal to their id (1..3). Checking 3, then 1, then 2,
        // and unchecking 2 leaves [3, 1], in the order of the clicks.
        cell(activity, 3).second.performClick()
        cell(activity, 1).second.performClick()
        cell(activity, 2).second.performClick()
        cell(activity, 2).second.performClick()
        activity.view<View>(R.id.preview).performClick()
        val preview = shadowOf(activity).nextStartedActivity
        assertEquals(SELECTION_ID, preview.getLongExtra(BaseGalleryActivity.EXTRA_ALBUM, 0))
        // The preview gets the selection itself as its album, not the all-images album.
        assertEquals(listOf(3L, 1L), ids(preview))

        activity.view<View>(R.id.select).performClick()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(listOf(3L, 1L), ids(shadowOf(activity).resultIntent))
    }

    @Test
    fun singleSelectHidesPreviewAndSelectAndReturnsTheCheckedImage() {
        // hideCamera moves the image with id 1 to position 0; in single-select mode checking it
        // finishes the activity at once with just that image.
        val activity = start("singleSelect", "hideCamera")
        assertEquals(View.GONE, activity.view<View>(R.id.preview).visibility)
        assertEquals(View.GONE, activity.view<View>(R.id.select).visibility)
        cell(activity, 0).second.performClick()
        assertTrue(activity.isFinishing)
        assertEquals(listOf(1L), ids(shadowOf(activity).resultIntent))
    }
}
