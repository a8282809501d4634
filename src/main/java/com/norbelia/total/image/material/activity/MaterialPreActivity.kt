package com.norbelia.total.image.material.activity

import android.os.Bundle
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import album.ALL_ID
import album.SELECTION_ID
import album.queryImages
import com.bumptech.glide.Glide
import com.norbelia.total.image.compat.widget.GalleryImageView
import entity.MaterialItem
import factory.MaterialConfigFactory
import gallery.BaseGalleryActivity

/**
 * The preview: the images of an album (or the selection), one a page, swiped sideways, opened at
 * the position the gallery gave.
 */
class MaterialPreActivity : AppCompatActivity() {

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = intent.getStringExtra(BaseGalleryActivity.EXTRA_TITLE)
        val albumId = intent.getLongExtra(BaseGalleryActivity.EXTRA_ALBUM, ALL_ID)
        val items = if (albumId == SELECTION_ID) {
            intent.getSerializableExtra(BaseGalleryActivity.EXTRA_ITEMS) as ArrayList<MaterialItem>
        } else {
            queryImages(this).filter { albumId == ALL_ID || it.parentId() == albumId }
        }
        val pager = RecyclerView(this)
        pager.setBackgroundColor(MaterialConfigFactory.create(intent.extras ?: Bundle()).galleryBackgroundColor())
        pager.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        PagerSnapHelper().attachToRecyclerView(pager)
        pager.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount(): Int = items.size

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val page = GalleryImageView(parent.context)
                page.layoutParams = RecyclerView.LayoutParams(MATCH, MATCH)
                return object : RecyclerView.ViewHolder(page) {}
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                Glide.with(this@MaterialPreActivity).load(items[position].uri()).fitCenter()
                    .into(holder.itemView as GalleryImageView)
            }
        }
        pager.scrollToPosition(intent.getIntExtra(BaseGalleryActivity.EXTRA_POSITION, 0))
        setContentView(pager, FrameLayout.LayoutParams(MATCH, MATCH))
    }

    private companion object {
        const val MATCH = ViewGroup.LayoutParams.MATCH_PARENT
    }
}
