/*
 * Lists the albums given through setItems; a choice comes back through Listener as the tapped
 * view, its position and the album item.
 */
package finder

import android.view.View
import entity.MaterialItem

/** The folder chooser: lists the albums and reports the chosen one to its [Listener]. */
interface FinderDialog {
    fun init()
    fun setItems(items: List<MaterialItem>)
    fun show()
    fun dismiss()

    interface Listener {
        fun onFinderSelected(view: View, position: Int, item: MaterialItem)
    }
}
