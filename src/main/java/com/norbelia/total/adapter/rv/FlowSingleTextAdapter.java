/*
 * Shows SubGoods as checkable chips with single selection: mPosition holds the chosen index, and a
 * tap on an in-stock chip sets it, fires the listener, then rebinds every row so only that chip is
 * checked. Items with stock 0 are greyed out and answer taps with a shortage toast instead. The
 * chip's layout text colours and background are captured when a view is created and put back on
 * in-stock rows, so recycled chips lose any grey styling. A null list shows no items.
 */
package com.norbelia.total.adapter.rv;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.norbelia.total.R;
import com.norbelia.total.bean.SubGoods;
import com.norbelia.total.databinding.ItemSingleTextBinding;
import com.norbelia.total.utils.AGLogger;
import com.norbelia.total.viewholder.RVViewHolder;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import com.hjq.toast.ToastUtil;

/**
 * 描述： 标签适配器
 */
public final class FlowSingleTextAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Replaces the list and redraws every row; mPosition is kept, so an index chosen in the old
     * list stays checked in the new one.
     */
    public void setData(List<SubGoods> mNoteList) {
        this.mDataList = mNoteList;
        this.notifyDataSetChanged();
    }

    private Activity activity;

    public FlowSingleTextAdapter(Activity activity) {
        this.activity = activity;
    }

    private List<SubGoods> mDataList;

    private final String TAG = "FlowSingleTextAdapter";
    /**
     * Positions start at 0, so -1 matches no row and no chip is checked until a tap.
     */
    private int mPosition = -1; // 记录当前被选中reyclerview位置
    /**
     * Receives the tapped position and item; may be null, in which case taps still change the
     * selection.
     */
    private Function2<? super Integer, ? super SubGoods, Unit> listener;
    /**
     * The chip's own text colours and background from its layout, put back on in-stock chips.
     */
    private ColorStateList normalTextColors;
    /**
     * Kept as a ConstantState so each bind can build its own Drawable with newDrawable instead of
     * sharing one drawable object among chips.
     */
    private Drawable.ConstantState normalBackground;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemSingleTextBinding inflate = ItemSingleTextBinding.inflate(LayoutInflater.from(parent.getContext()), parent
                ,
                false);

        RelativeLayout root = inflate.getRoot();
        // Read before any bind recolours the chip; every inflation comes from the same layout and
        // overwrites these fields.
        normalTextColors = inflate.itemtab.getTextColors();
        normalBackground = inflate.itemtab.getBackground().getConstantState();
        RVViewHolder rvViewHolder = new RVViewHolder(
                root);

        return rvViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // The binding is rebuilt from the recycled root on each bind rather than stored in the
        // holder.
        ItemSingleTextBinding bind = ItemSingleTextBinding.bind(holder.itemView);
        SubGoods goods =
                mDataList.get(position);
        bind.itemtab.setText(goods.getName());
        // A fresh listener per bind captures this row's current position and item, so a recycled
        // view never reports the data it showed before.
        bind.itemtab.setOnClickListener(new EditClickListener(goods, this, position));

        // Both branches are needed because a recycled chip can arrive still checked from another
        // row.
        if (position == mPosition) {
            bind.itemtab.setChecked(true);
        } else {
            bind.itemtab.setChecked(false);
        }

        // Only a stock of exactly 0 is greyed; any other value, negative included, gets the normal
        // style.
        if (goods.getStock() == 0) {
            bind.itemtab.setTextColor(activity.getResources().getColor(R.color.color_d5d5d5));
            bind.itemtab.setBackground(activity.getResources().getDrawable(R.drawable.shape_radius_5_color_f9f8f9));
        } else {
            // A recycled chip may still be greyed out from an out-of-stock item.
            bind.itemtab.setTextColor(normalTextColors);
            bind.itemtab.setBackground(normalBackground.newDrawable());
        }

        // Logs at error level on every bind.
        AGLogger.INSTANCE.e(TAG, " bind.itemtab.isEnabled: " + bind.itemtab.isEnabled() + ",position:" + position);
    }

    /**
     * Static, so it reaches the adapter's activity, selection and listener through the adapter it
     * is given.
     */
    public static class EditClickListener implements View.OnClickListener {
        public SubGoods goods;
        private FlowSingleTextAdapter adapter;
        private int position;

        public EditClickListener(SubGoods goods, FlowSingleTextAdapter adapter, int position) {

            this.goods = goods;
            this.adapter = adapter;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // Out-of-stock taps leave the selection and listener untouched.
            if (goods.getStock() == 0) {
                ToastUtil.show(adapter.activity.getString(R.string.inventory_shortage));
                return;
            }
            // Set before the rebind so it takes effect: with mPosition 2, tapping row 4 leaves
            // chip 4 checked and chip 2 cleared after notifyDataSetChanged.
            adapter.mPosition = position;
            Function2<Integer, SubGoods, Unit> listener = adapter.getListener();
            if (listener != null) {
                listener.invoke(position, goods);
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    public List<SubGoods> getMDataList() {
        return mDataList;
    }

    public void setMDataList(List<SubGoods> mDataList) {
        this.mDataList = mDataList;
    }

    @SuppressWarnings("unchecked")
    public Function2<Integer, SubGoods, Unit> getListener() {
        // Unchecked cast narrowing the wildcard-typed field for callers.
        return (Function2<Integer, SubGoods, Unit>) listener;
    }

    public void setListener(Function2<? super Integer, ? super SubGoods, Unit> listener) {
        this.listener = listener;
    }

    /**
     * Writes the same field as setListener, so whichever is called last wins.
     */
    public void setOnItemClickListener(Function2<? super Integer, ? super SubGoods, Unit> listener) {
        this.listener = listener;
    }
}
