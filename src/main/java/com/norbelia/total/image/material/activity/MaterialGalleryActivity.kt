/*
 * An image gallery screen that styles its toolbar, folder button, preview and confirm buttons and
 * bottom bar from a config built once from the launch extras. Clicks on the three buttons are
 * routed through onClick, while album choices come back from the finder dialog through
 * onFinderSelected. Album and selection state is shared through MaterialSelection.store(this),
 * which holds the current album id and the selected items. Thumbnails are loaded with Glide into
 * views kept on each container, and previews open MaterialPreActivity through openPreview.
 */
package com.norbelia.total.image.material.activity

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.norbelia.total.image.compat.widget.GalleryImageView
import com.norbelia.total.image.material.finder.MaterialFinderAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.theartofdev.edmodo.cropper.BitmapUtils
import res.R
import album.SELECTION_ID
import gallery.BaseGalleryActivity
import finder.FinderDialog
import delegate.MaterialDelegate
import loader.ImageLoader
import entity.MaterialItem
import factory.MaterialConfigFactory
import databinding.GalleryBinding
import util.MaterialToast
import util.MaterialSelection
import crop.CropImageLoader
import album.isSpecialId

/**
 * 素材图库活动
 *
 * 该类提供了一个图库界面，允许用户选择图片。
 *
 * 主要特性包括：
 * - 使用 ViewBinding 绑定视图
 * - 支持图片选择和预览
 * - 可配置的界面样式
 * - 支持按专辑过滤图片
 * - 图片加载器的自定义
 *
 * 该活动实现了点击事件监听器和文件夹对话框监听器接口，
 * 以处理用户交互。它从传入的参数中获取配置，以定制
 * 行为和外观。
 */
internal open class MaterialGalleryActivity : BaseGalleryActivity(),
    View.OnClickListener,
    FinderDialog.Listener {

    /**
     * Inflated on first use; finderAdapter also reads binding.finderAll, so both work on the same
     * inflated layout.
     */
    private val binding by lazy { GalleryBinding.inflate(layoutInflater) }

    /**
     * Built once from extrasParcel(); every styling call in onCreate and each openPreview call
     * reuse this instance.
     */
    private val config by lazy { MaterialConfigFactory.create(extrasParcel()) }

    /**
     * This activity is passed as both context and listener, so album choices made in the dialog
     * arrive in onFinderSelected.
     */
    private val finderAdapter by lazy {
        MaterialFinderAdapter(
            this,
            binding.finderAll, config,
            this
        )
    }

    /**
     * Every finder call in this class goes through this method rather than the field, so a
     * subclass override replaces the dialog everywhere.
     */
    protected open fun finderDialog(): FinderDialog = finderAdapter

    override fun imageLoader(): ImageLoader = CropImageLoader(BitmapUtils())

    /**
     * Mirrors the folder button's current text: defaultTitle() after onCreate, then the last
     * chosen album title.
     */
    override fun titleText(): String = binding.finderAll.text.toString()

    override fun onCreateDelegate(delegate: MaterialDelegate, bundle: Bundle?) {
        delegate.backgroundView().setBackgroundColor(config.galleryBackgroundColor())
    }

    override fun layoutRes(): Int = R.id.galleryContainer

    override fun onPreview(entity: MaterialItem, container: FrameLayout) {
        displayPreview(entity, container)
    }

    /**
     * The index is shifted down by one only when isSpecialId(albumId) holds and hideCamera() is
     * false. For example, position 3 opens the preview at index 2, while any other album keeps
     * index 3.
     */
    override fun onItemClick(entity: MaterialItem, position: Int, albumId: Long) {
        openPreview(
            albumId,
            if (isSpecialId(albumId) && !settings().hideCamera()) {
                position - 1
            } else {
                position
            },
            config, cls = MaterialPreActivity::class.java
        )
    }

    /**
     * Each button gets its own guard against an empty list, so no preview, confirm or dialog is
     * opened for empty input.
     */
    override fun onClick(v: View) {
        val id = v.id
        if (id == R.id.preview) {
            // 预览
            if (MaterialSelection.store(this).isSelectEmpty()) {
                // 异常
                showPrevSelectEmpty()
                return
            }
            // Previews the current selection from position 0 instead of the open album; it only
            // runs when the selection is non-empty.
            openPreview(
                SELECTION_ID,
                0, config,
                cls = MaterialPreActivity::class.java
            )
        } else if (id == R.id.select) {
            // 确定
            if (MaterialSelection.store(this).isSelectEmpty()) {
                // 异常
                showOkSelectEmpty()
                return
            }
            // Hands the store's selected items to openGallery, but only after the empty check
            // above has passed.
            openGallery(
                MaterialSelection.store(this).selectItems()
            )
        } else if (id == R.id.finderAll) {
            // 文件夹选择
            if (selectedItems().isEmpty()) {
                // 异常
                showFinderEmpty()
                return
            }
            // The items are set before show() so the dialog opens with the current list rather
            // than a stale one.
            finderDialog().setItems(selectedItems())
            finderDialog().show()
        }
    }

    /**
     * The three toast helpers are open so a subclass can replace the message or the way it is
     * shown.
     */
    open fun showOkSelectEmpty() {
        MaterialToast.show(this, getString(R.string.material_gallery_ok_select_empty))
    }

    open fun showPrevSelectEmpty() {
        MaterialToast.show(this, getString(R.string.material_gallery_prev_select_empty))
    }

    open fun showFinderEmpty() {
        MaterialToast.show(this, getString(R.string.material_gallery_finder_empty))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        window.setStatusBarColor(config.statusBarColor())

        // 设置工具栏
        binding.toolbar.setTitle(config.toolbarText().text())
        binding.toolbar.setTitleTextColor(config.toolbarText().textColor())
        binding.toolbar.setNavigationIcon(
            MaterialToast.navIcon(
                this,
                config.toolbarIcon()
            )
        )
        binding.toolbar.setBackgroundColor(config.toolbarBackground())
        binding.toolbar.setElevation(config.toolbarElevation())

        // 设置选择标题
        binding.finderAll.setTextSize(config.finderText().textSize())
        binding.finderAll.setTextColor(config.finderText().textColor())
        // The finder icon goes in the right-hand compound slot; the other slots are cleared.
        binding.finderAll.setCompoundDrawables(
            null, null,
            MaterialToast.drawable(this, config.finderIcon()),
            null
        )

        // 设置项目预览
        binding.preview.setText(config.previewText().text())
        binding.preview.setTextSize(config.previewText().textSize())
        binding.preview.setTextColor(config.previewText().textColor())

        // 设置确定选择
        binding.select.setText(config.selectText().text())
        binding.select.setTextSize(config.selectText().textSize())
        binding.select.setTextColor(config.selectText().textColor())

        // 设置底部工具栏
        binding.bottomView.setBackgroundColor(config.bottomViewBackground())


        // 初始化文件夹选择对话框
        finderDialog().init()

        // 设置监听
        binding.preview.setOnClickListener(this)
        binding.select.setOnClickListener(this)
        binding.finderAll.setOnClickListener(this)

        // The default title is set after the dialog is initialised and the listeners are attached.
        binding.finderAll.text = defaultTitle()

        // Preview is hidden in single-select mode or when hidePreview() is set. Confirm is hidden
        // only in single-select mode.
        binding.preview.visibility =
            if (settings().singleSelect() || settings().hidePreview()) View.GONE else View.VISIBLE

        binding.select.visibility =
            if (settings().singleSelect()) View.GONE else View.VISIBLE

        // 设置工具栏导航
        binding.toolbar.setNavigationOnClickListener { navigateBack() }
    }

    override fun onFinderSelected(view: View, position: Int, item: MaterialItem) {
        val store = MaterialSelection.store(this)
        // Choosing the album that is already current just closes the dialog, so the title and
        // store stay unchanged.
        if (item.id() == store.parentId()) {
            finderDialog().dismiss()
            return
        }

        binding.finderAll.text = item.title()

        // The title is updated before the store switches albums, and the dialog is dismissed last
        // on both paths.
        store.select(item.id())

        finderDialog().dismiss()
    }

    override fun onImageUpdate(newWidth: Int, newHeight: Int, entity: MaterialItem, container: FrameLayout) {
        // The ImageView is cached in container.tag, so each container builds its view only once.
        // On the first call a GalleryImageView is inserted at index 0 with layout size newWidth x
        // newHeight. Later calls reuse that view and do not change its layout params.
        val imageView = if (container.tag is ImageView) {
            container.tag as ImageView
        } else {
            val i = GalleryImageView(container.context)
            container.tag = i
            container.addView(
                i, 0, FrameLayout.LayoutParams(
                    newWidth, newHeight
                )
            )
            i
        }
        // The Glide override uses the same newWidth and newHeight with centerCrop, so the decoded
        // bitmap matches the cell size.
        Glide.with(container.context)
            .load(entity.uri())
            .apply(RequestOptions().centerCrop().override(newWidth, newHeight))
            .into(imageView)
    }

    /**
     * Unlike onImageUpdate, this method clears the container and creates a fresh view on every
     * call. Glide loads asynchronously, so adding the view after into() still shows the image once
     * it arrives.
     */
    open fun displayPreview(entity: MaterialItem, container: FrameLayout) {
        container.removeAllViews()
        val imageView = GalleryImageView(container.context)
        Glide.with(container.context)
            .load(entity.uri())
            .apply(RequestOptions().centerCrop())
            .into(imageView)
        container.addView(imageView)
    }
}
