package com.norbelia.total.image.material.finder

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import entity.MaterialItem
import factory.MaterialConfig
import finder.FinderDialog
import gallery.BaseGalleryActivity

/**
 * The folder chooser as a dialog titled with the current folder ([anchor]'s text): one row per
 * album with its cover, name and count; a tap reports the album to [listener].
 */
class MaterialFinderAdapter(
    private val activity: BaseGalleryActivity,
    private val anchor: TextView,
    private val config: MaterialConfig,
    private val listener: FinderDialog.Listener
) : BaseAdapter(), FinderDialog {
    private var items: List<MaterialItem> = emptyList()
    private lateinit var dialog: AppCompatDialog
    private val coverSize = (56 * activity.resources.displayMetrics.density).toInt()

    override fun init() {
        val list = ListView(activity)
        list.id = android.R.id.list
        list.adapter = this
        list.setOnItemClickListener { _, view, position, _ -> listener.onFinderSelected(view, position, items[position]) }
        dialog = AppCompatDialog(activity)
        dialog.setContentView(list)
    }

    override fun setItems(items: List<MaterialItem>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun show() {
        dialog.setTitle(anchor.text)
        dialog.show()
    }

    override fun dismiss() {
        dialog.dismiss()
    }

    override fun getCount(): Int = items.size

    override fun getItem(position: Int): MaterialItem = items[position]

    override fun getItemId(position: Int): Long = items[position].id()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val row = convertView as? LinearLayout ?: LinearLayout(activity).apply {
            gravity = Gravity.CENTER_VERTICAL
            addView(ImageView(activity).apply { scaleType = ImageView.ScaleType.CENTER_CROP }, coverSize, coverSize)
            addView(TextView(activity).apply {
                textSize = config.finderText().textSize()
                setPadding(coverSize / 4, 0, 0, 0)
            })
        }
        val item = items[position]
        activity.imageLoader().load(row.getChildAt(0) as ImageView, item.uri(), coverSize)
        (row.getChildAt(1) as TextView).text = "${item.title()} (${item.count()})"
        return row
    }
}
