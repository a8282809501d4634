package delegate

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import album.ALL_ID
import entity.MaterialItem
import gallery.BaseGalleryActivity
import res.R
import util.MaterialSelection

/**
 * The grid of the gallery in the activity's container: an optional leading camera cell, then one
 * square cell per image with a check box for the selection. Tapping an image hands it to
 * [BaseGalleryActivity.onItemClick]; a long press shows it over the grid until tapped.
 */
class MaterialDelegate(private val activity: BaseGalleryActivity, container: FrameLayout) {
    private val root = FrameLayout(activity)
    private val peek = FrameLayout(activity)
    private val size = activity.resources.displayMetrics.widthPixels / SPAN
    private var items: List<MaterialItem> = emptyList()
    private var camera = false
    private var parentId = ALL_ID
    private val adapter = GridAdapter()

    init {
        val grid = RecyclerView(activity)
        grid.layoutManager = GridLayoutManager(activity, SPAN)
        grid.adapter = adapter
        peek.visibility = View.GONE
        peek.setBackgroundColor(Color.BLACK)
        peek.setOnClickListener { peek.visibility = View.GONE }
        root.addView(grid, FrameLayout.LayoutParams(MATCH, MATCH))
        root.addView(peek, FrameLayout.LayoutParams(MATCH, MATCH))
        container.addView(root, FrameLayout.LayoutParams(MATCH, MATCH))
    }

    fun backgroundView(): View = root

    /** Shows the images of album [parentId], after a camera cell if [camera]. */
    fun show(parentId: Long, items: List<MaterialItem>, camera: Boolean) {
        this.parentId = parentId
        this.items = items
        this.camera = camera
        adapter.notifyDataSetChanged()
    }

    private inner class GridAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private val offset get() = if (camera) 1 else 0

        override fun getItemCount(): Int = items.size + offset

        override fun getItemViewType(position: Int): Int = if (position < offset) CAMERA else IMAGE

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            if (viewType == IMAGE) return Cell(parent.context)
            val label = TextView(parent.context)
            label.setText(R.string.material_gallery_camera)
            label.gravity = Gravity.CENTER
            label.layoutParams = RecyclerView.LayoutParams(size, size)
            label.setOnClickListener { activity.openCamera() }
            return object : RecyclerView.ViewHolder(label) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is Cell) holder.bind(items[position - offset])
        }
    }

    private inner class Cell(context: Context) : RecyclerView.ViewHolder(FrameLayout(context)) {
        val container = FrameLayout(context)
        val check = CheckBox(context)
        lateinit var item: MaterialItem

        init {
            val cell = itemView as FrameLayout
            cell.layoutParams = RecyclerView.LayoutParams(size, size)
            cell.addView(container, FrameLayout.LayoutParams(MATCH, MATCH))
            cell.addView(check, FrameLayout.LayoutParams(WRAP, WRAP, Gravity.TOP or Gravity.END))
            container.setOnClickListener { activity.onItemClick(item, bindingAdapterPosition, parentId) }
            container.setOnLongClickListener {
                peek.visibility = View.VISIBLE
                activity.onPreview(item, peek)
                true
            }
            check.setOnClickListener {
                val store = MaterialSelection.store(activity)
                if (activity.settings().singleSelect()) {
                    activity.openGallery(arrayListOf(item))
                } else {
                    store.toggle(item)
                    check.isChecked = store.isSelected(item)
                }
            }
        }

        fun bind(item: MaterialItem) {
            this.item = item
            check.isChecked = MaterialSelection.store(activity).isSelected(item)
            activity.onImageUpdate(size, size, item, container)
        }
    }

    private companion object {
        const val SPAN = 3
        const val CAMERA = 1
        const val IMAGE = 0
        const val MATCH = ViewGroup.LayoutParams.MATCH_PARENT
        const val WRAP = ViewGroup.LayoutParams.WRAP_CONTENT
    }
}
