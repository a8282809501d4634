/*
 * Shows each AppItem's icon in a square ImageView built in code, with no layout file. The list is
 * kept as given, not copied, so the caller changes it and notifies.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/** A row of app icons (AppItem). */
public class AppListAdapter extends RecyclerView.Adapter<AppListAdapter.Holder> {
    /**
     * Raw list; every element must be an AppItem, or binding throws ClassCastException.
     */
    private final List items;

    public AppListAdapter(List items) {
        this.items = items;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView icon = new ImageView(parent.getContext());
        // 40dp in pixels. For example, density 2.625 gives 105 pixels; the int cast drops any
        // fraction.
        int size = (int) (40 * parent.getResources().getDisplayMetrics().density);
        icon.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        return new Holder(icon);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ((ImageView) holder.itemView).setImageDrawable(((AppItem) items.get(position)).getIcon());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        Holder(ImageView view) {
            super(view);
        }
    }
}
