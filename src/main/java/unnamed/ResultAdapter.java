/*
 * Reuses the item_junk row for result steps; each row gets the same done icon and its ResultItem's
 * text. The list is kept as given, not copied, so the caller adds steps and notifies.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/** Lists the applied steps (ResultItem), each with a done mark. */
public class ResultAdapter extends RecyclerView.Adapter<ResultAdapter.Holder> {
    /**
     * Raw list; every element must be a ResultItem, or binding throws ClassCastException.
     */
    private final List items;

    public ResultAdapter(List items) {
        this.items = items;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_junk, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // The icon is the same for every row; no per-step state picks it.
        holder.icon.setImageResource(R.drawable.status_icon_done);
        holder.text.setText(((ResultItem) items.get(position)).getText());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView text;

        Holder(View view) {
            super(view);
            icon = view.findViewById(R.id.item_icon);
            text = view.findViewById(R.id.item_text);
        }
    }
}
