package com.norbelia.total.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A plain holder of one row view; the adapters bind the row again from itemView.
 */
public class RVViewHolder extends RecyclerView.ViewHolder {

    public RVViewHolder(View itemView) {
        super(itemView);
    }
}
