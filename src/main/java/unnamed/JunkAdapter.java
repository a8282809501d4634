/*
 * Binds each AppItem to an item_junk row, its icon into item_icon and its path into item_text. The
 * list is kept as given, not copied, so the caller edits it and notifies.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/** Lists the scanned app entries (AppItem): icon and path. */
public class JunkAdapter extends RecyclerView.Adapter<JunkAdapter.Holder> {
    /**
     * Raw list; every element must be an AppItem, or binding throws ClassCastException.
     */
    private final List items;

    public JunkAdapter(List items) {
        this.items = items;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_junk, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        AppItem item = (AppItem) items.get(position);
        holder.icon.setImageDrawable(item.getIcon());
        holder.path.setText(item.getPath());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView path;

        /**
         * Views are looked up once per holder, so binding only sets values.
         */
        Holder(View view) {
            super(view);
            icon = view.findViewById(R.id.item_icon);
            path = view.findViewById(R.id.item_text);
        }
    }
}
