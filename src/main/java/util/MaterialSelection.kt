/*
 * Holds gallery state in a ViewModel shared by all who call store with the same owner. parent is
 * observable LiveData for the album. The selection is a plain map read on demand, so selection
 * changes notify no one.
 */
package util

import album.ALL_ID
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import entity.MaterialItem

/** The gallery screen's state: the album shown ([parent]) and the images selected, in order. */
class MaterialSelection : ViewModel() {
    val parent = MutableLiveData(ALL_ID)
    private val items = LinkedHashMap<Long, MaterialItem>()

    fun parentId(): Long = parent.value ?: ALL_ID

    /** Shows the album [parentId]. */
    fun select(parentId: Long) {
        // Setting value must happen on the main thread, and it notifies observers even when the id
        // is unchanged.
        parent.value = parentId
    }

    fun isSelectEmpty(): Boolean = items.isEmpty()

    fun selectItems(): ArrayList<MaterialItem> = ArrayList(items.values)

    fun isSelected(item: MaterialItem): Boolean = items.containsKey(item.id())

    fun toggle(item: MaterialItem) {
        // One step toggles: remove returns null when the id was absent, and only then is the item
        // added at the end. Items are keyed by id, so two items with the same id count as one.
        if (items.remove(item.id()) == null) items[item.id()] = item
    }

    companion object {
        fun store(owner: ViewModelStoreOwner): MaterialSelection = ViewModelProvider(owner)[MaterialSelection::class.java]
    }
}
