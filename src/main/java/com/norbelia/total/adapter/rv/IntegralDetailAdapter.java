/*
 * Lists integral history entries, showing subject, app name, creation time, a signed amount
 * coloured by operation type and the running total. Operation 1 gets a "+" sign and the
 * color_26a69a resource, operation 2 a "-" sign and color_red, and any other value no sign and
 * color_666666. Tapping a row forwards its position and entry to the registered
 * OnItemClickListener. refreshAdapter rebinds the last row whose package name matches the one
 * given.
 */
package com.norbelia.total.adapter.rv;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorRes;
import androidx.recyclerview.widget.RecyclerView;

import com.norbelia.total.R;
import com.norbelia.total.bean.IntegralHistory;
import com.norbelia.total.databinding.ItemDetailIntegralBinding;
import com.norbelia.total.view.round.RoundTextView;
import com.norbelia.total.viewholder.RVViewHolder;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Iterator;

public final class IntegralDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity activity;

    public IntegralDetailAdapter(Activity activity) {
        this.activity = activity;
    }

    private ArrayList<IntegralHistory> mDataList;
    private static final String TAG = "OtherAppAdapter";
    public static final Companion Companion = new Companion();
    /**
     * Set only through setOnItemClickListener, which ignores null, so once set it cannot be
     * cleared.
     */
    private OnItemClickListener mOnNoramLItemClickListener;

    public interface OnItemClickListener {
        void onClickDownBtn(int pos, IntegralHistory item, RoundTextView bt);
        void onClickItem(int pos, IntegralHistory item);
    }

    /**
     * Replaces the list and redraws every row.
     */
    public void setData(ArrayList<IntegralHistory> mNoteList) {
        this.mDataList = mNoteList;
        this.notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return
                new RVViewHolder(
                        ItemDetailIntegralBinding.inflate(
                                LayoutInflater.from(parent.getContext()), parent
                                , false).getRoot());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemDetailIntegralBinding data = ItemDetailIntegralBinding.bind(holder.itemView);
        // getItemCount reports 0 for a null list, so bind only runs once setData has supplied one.
        IntegralHistory integralHistory = mDataList.get(position);

        data.tvIOATitle.setText(integralHistory.getSubject());
        data.tvIOAAppName.setText(integralHistory.getApp_name());
        // Shown via toString, so the text format depends on the created_time type.
        data.tvIDITime.setText(integralHistory.getCreated_time().toString());

        int operation = integralHistory.getOperation();
        // The 0 start value is always replaced, because every switch branch, default included,
        // assigns a resource.
        @ColorRes int color = 0;
        switch (operation) {
            case 1:
                color = R.color.color_26a69a;
                break;
            case 2:
                color = R.color.color_red;
                break;
            case 3:
                color = R.color.color_666666;
                break;
            default:
                color = R.color.color_666666;
        }

        // Example: operation 2 with fraction 15 shows "- 15" in red; operation 3 shows " 15" with
        // a leading space in grey.
        String m = "";
        int operation1 = integralHistory.getOperation();
        switch (operation1) {
            case 1:
                m = "+";
                break;
            case 2:
                m = "-";
                break;
            default:
                m = "";
        }
        data.tvIDIIntegral.setTextColor(activity.getResources().getColor(color));
        data.tvIDIIntegral.setText(m + " " + integralHistory.getFraction());
        data.tvIDITotalIntegral.setText(String.valueOf(integralHistory.getTotal_fraction()));

        // The lambda captures this bind's position and entry, so each rebind refreshes them.
        holder.itemView.setOnClickListener(
                (View.OnClickListener) (v -> {
                    if (mOnNoramLItemClickListener != null) {
                        mOnNoramLItemClickListener.onClickItem(position, integralHistory);
                    }
                }));

    }

    /**
     * Rounds half-up to two places through BigDecimal, always keeping two decimals: 3.14159 gives
     * "3.14" and 2.5 gives "2.50".
     */
    public final String format1(double d) {
        BigDecimal bd = new BigDecimal(d).setScale(2, RoundingMode.HALF_UP);
        return bd.toString();
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    /**
     * A null argument is ignored and the current listener stays.
     */
    public void setOnItemClickListener(OnItemClickListener onNoramLItemClickListener) {
        if (onNoramLItemClickListener != null) {
            mOnNoramLItemClickListener = onNoramLItemClickListener;
        }
    }

    /**
     * Walks the whole list recording each matching index, so entries with package names a, b, a
     * and argument a give pos 2. With no match or a null list, -1 is what gets passed to
     * notifyItemChanged.
     */
    public void refreshAdapter(String packageName) {

        int pos = -1;
        int i = 0;

        // the last entry with a matching package name wins
        Iterable<IntegralHistory> histories = this.mDataList;
        if (histories != null) {
            Iterator<IntegralHistory> iterator = histories.iterator();

            while (iterator.hasNext()) {
                Object item = iterator.next();
                int index = i++;
                IntegralHistory it = (IntegralHistory) item;
                // Calls equals on the argument, so packageName must be non-null; an entry's
                // package name may be null.
                if (packageName.equals(it.getPackage_name())) {
                    pos = index;
                }
            }
        }
        this.notifyItemChanged(pos);

    }

    /**
     * Has no members and a private constructor; its only instance is the static Companion field.
     */
    public static final class Companion {

        private Companion() {
        }
    }
}
