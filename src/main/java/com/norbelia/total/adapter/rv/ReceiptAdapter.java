/*
 * Shows a list of Receipt entries in a RecyclerView, one card per entry with name and phone, area
 * and address, and a marker for the default entry. Each bind wires the card's edit, delete and use
 * buttons to Kotlin callbacks that receive the position and the entry. The copy button puts the
 * joined fields on the clipboard and shows a toast. The list and the use-button flag are only read
 * at bind time, so setData and setUseShow refresh the rows, while setMDataList and setShowUse just
 * store the value.
 */
package com.norbelia.total.adapter.rv;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.norbelia.total.R;
import com.norbelia.total.bean.Receipt;
import com.norbelia.total.databinding.ItemReceiptBinding;
import com.norbelia.total.utils.CopyTextUitls;
import com.norbelia.total.viewholder.RVViewHolder;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import com.hjq.toast.ToastUtils;

public final class ReceiptAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Backs every row; null counts as an empty list. The caller's list is kept by reference, so
     * later changes to it appear only after a notify call.
     */
    private ArrayList<Receipt> mDataList;

    /**
     * Passed to the clipboard helper when a row's copy button is clicked.
     */
    private Activity activity;
    /**
     * Read in onBindViewHolder, so a change shows only on rows that bind again.
     */
    private boolean isShowUse;

    /**
     * Sets whether the "use" button is shown and refreshes the list.
     */
    public void setUseShow(boolean useShow) {
        this.isShowUse = useShow;
        // Rebinds all rows so visible cards pick up the new flag at once.
        notifyDataSetChanged();
    }

    public boolean isShowUse() {
        return isShowUse;
    }

    public void setShowUse(boolean isShowUse) {
        // Unlike setUseShow, no refresh happens, so visible rows keep the old state until they
        // rebind.
        this.isShowUse = isShowUse;
    }


    public ArrayList<Receipt> getMDataList() {
        return mDataList;
    }

    public void setMDataList(ArrayList<Receipt> mDataList) {
        // Does not notify the RecyclerView; use setData when the rows must redraw.
        this.mDataList = mDataList;
    }

    /**
     * Null until set, and a click with a null callback does nothing. The setX and
     * setOnItemXClickListener methods write the same fields, so the last call wins.
     */
    private Function2<? super Integer, ? super Receipt, Unit> deleteListener;
    private Function2<? super Integer, ? super Receipt, Unit> editListener;
    private Function2<? super Integer, ? super Receipt, Unit> useListener;

    public Function2<Integer, Receipt, Unit> getDeleteListener() {
        // The cast drops the wildcard bounds; because of generic erasure there is no runtime
        // check.
        return (Function2<Integer, Receipt, Unit>) deleteListener;
    }

    public Function2<Integer, Receipt, Unit> getEditListener() {
        return (Function2<Integer, Receipt, Unit>) editListener;
    }

    public Function2<Integer, Receipt, Unit> getUseListener() {
        return (Function2<Integer, Receipt, Unit>) useListener;
    }

    public void setDeleteListener(Function2<? super Integer, ? super Receipt, Unit> deleteListener) {
        this.deleteListener = deleteListener;
    }

    public void setEditListener(Function2<? super Integer, ? super Receipt, Unit> editListener) {
        this.editListener = editListener;
    }

    public void setUseListener(Function2<? super Integer, ? super Receipt, Unit> useListener) {
        this.useListener = useListener;
    }

    public ReceiptAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so nothing is bound before data arrives.
        return (mDataList == null) ? 0 : mDataList.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the view itself.
        ItemReceiptBinding bind = ItemReceiptBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        CardView root = bind.getRoot();
        return new RVViewHolder(root);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The binding is rebuilt from the recycled view on every bind rather than kept in the
        // holder.
        ItemReceiptBinding bind = ItemReceiptBinding.bind(holder.itemView);
        // The callbacks below capture this position and entry as they are at bind time.
        Receipt goods = mDataList.get(position);
        bind.tvChange.setOnClickListener(v -> {
                    if (editListener != null) {
                        editListener.invoke(position, goods);
                    }

                }
        );
        bind.ivDelete.setOnClickListener(v -> {
                    if (deleteListener != null) {
                        deleteListener.invoke(position, goods);
                    }
                }
        );

        bind.tvCopy.setOnClickListener(v -> {
            // Fields are joined with single spaces, e.g. name "A", phone "1", area "X", address
            // "Y" gives "A 1 X Y", while the shown text uses commas.
            String copyText = goods.getName() + " " + goods.getPhone() + " " + goods.getProvince_city_district() + " " + goods.getAddress();
            CopyTextUitls.Companion.copyTextToBoard(activity, copyText);
            ToastUtils.show(R.string.copy_success);
        });
        bind.tvNamePhone.setText(goods.getName() + "," + goods.getPhone());
        bind.tvAreaAddress.setText(goods.getProvince_city_district() + "," + goods.getAddress());
        // Only a check value of 1 shows the default marker; any other value hides it.
        bind.cbDefaultAddress.setVisibility(goods.getCheck() == 1 ? View.VISIBLE : View.GONE);
        if (isShowUse) {
            bind.tvUse.setVisibility(View.VISIBLE);
            bind.tvUse.setOnClickListener(v -> {
                if (useListener != null) {
                    useListener.invoke(position, goods);
                }
            });
        } else {
            // INVISIBLE keeps the button's space so the layout does not shift, and the listener is
            // cleared because a recycled card may still hold one from an earlier bind.
            bind.tvUse.setVisibility(View.INVISIBLE);
            bind.tvUse.setOnClickListener(null);
        }
    }


    public void setData(ArrayList<Receipt> mNoteList) {
        // Replaces the list and redraws every row.
        this.mDataList = mNoteList;
        notifyDataSetChanged();
    }

    /**
     * 设置删除事件
     */
    public void setOnItemDeleteClickListener(Function2<? super Integer, ? super Receipt, Unit> listener) {
        // Same field as setDeleteListener.
        deleteListener = listener;
    }

    /**
     * 修改
     */
    public void setOnItemEditClickListener(Function2<? super Integer, ? super Receipt, Unit> listener) {
        // Same field as setEditListener.
        editListener = listener;
    }

    /**
     * 使用
     */
    public void setOnItemUseClickListener(Function2<? super Integer, ? super Receipt, Unit> listener) {
        // Same field as setUseListener.
        useListener = listener;
    }
}
