/*
 * Binds each VipFeature to an item_vip_feature cell. A tap hands that feature to onClick, which
 * decides whether to run its action.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** The VIP features grid: each cell shows a feature and hands a tap to onClick. */
class VipFeaturesAdapter(
    private val features: List<VipFeature>,
    private val onClick: (VipFeature) -> Unit
) : RecyclerView.Adapter<VipFeaturesAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The !! makes a layout that lacks one of these ids fail when the holder is created, not
         * later at bind.
         */
        val icon: ImageView = view.findViewById<ImageView>(R.id.item_icon)!!
        val title: TextView = view.findViewById<TextView>(R.id.item_text)!!
        val description: TextView = view.findViewById<TextView>(R.id.item_description)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_vip_feature, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val feature = features[position]
        holder.icon.setImageResource(feature.iconRes)
        holder.title.text = feature.title
        holder.description.text = feature.description
        // The listener is set again on every bind, so a recycled cell reports the feature it now
        // shows.
        holder.itemView.setOnClickListener { onClick(feature) }
    }

    override fun getItemCount() = features.size
}
