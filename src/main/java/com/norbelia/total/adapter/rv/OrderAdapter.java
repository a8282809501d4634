/*
 * Renders goods orders as cards showing an image, name, sub-name, integral price, count and a
 * status label, with buttons shown or hidden by order status. Four optional callbacks (buy again,
 * view logistics, confirm receipt and whole card) each receive the row's position and order. A
 * callback is fetched through its getter at tap time, so one set after binding still fires, and a
 * null one makes the tap do nothing. Each callback has two setters that write the same field. The
 * image URL is IMAGE_BASE_URL with the order's icon key appended.
 */
package com.norbelia.total.adapter.rv;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.norbelia.total.R;
import com.norbelia.total.bean.GoodsOrder;
import com.norbelia.total.databinding.ItemOrderBinding;
import com.norbelia.total.utils.AGLogger;
import com.norbelia.total.viewholder.RVViewHolder;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The icon key is appended as-is, with no separator added, so keys should not begin with a
     * slash.
     */
    private static final String IMAGE_BASE_URL = "https://images.example/";

    /**
     * Replaces the list and redraws every row.
     */
    public void setData(ArrayList<GoodsOrder> dataList) {
        this.mDataList = dataList;
        this.notifyDataSetChanged();
    }

    private Activity activity;

    public OrderAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Changed by setUseShow, which also redraws all rows, or by setShowUse, which only stores it.
     */
    private boolean isShowUse;

    private ArrayList<GoodsOrder> mDataList;

    private final String TAG = "OrderAdapter";

    /**
     * These four callbacks are each invoked with the tapped row's position and order.
     */
    private Function2<? super Integer, ? super GoodsOrder, Unit> butAgainListener;
    private Function2<? super Integer, ? super GoodsOrder, Unit> viewLogisticsListener;
    private Function2<? super Integer, ? super GoodsOrder, Unit> confirmReceiptListener;
    private Function2<? super Integer, ? super GoodsOrder, Unit> orderListener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemOrderBinding inflate = ItemOrderBinding.inflate(LayoutInflater.from(parent.getContext()), parent
                ,
                false);

        CardView root = inflate.getRoot();
        RVViewHolder rvViewHolder = new RVViewHolder(
                root);

        return rvViewHolder;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The binding is rebuilt from the recycled root on each bind, and all four click listeners
        // are replaced.
        ItemOrderBinding bind = ItemOrderBinding.bind(holder.itemView);
        GoodsOrder orders = mDataList.get(position);

        // Captures position and order from this bind, so a recycled card reports the order it now
        // shows.
        bind.tvBuyAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Function2<Integer, GoodsOrder, Unit> butAgainListener
                        =
                        OrderAdapter.this.getButAgainListener();
                if (butAgainListener != null) {

                    butAgainListener.invoke(position, orders);
                }

            }
        });
        bind.tvViewLogistics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Function2<Integer, GoodsOrder, Unit> viewLogisticsListener
                        =
                        OrderAdapter.this.getViewLogisticsListener();
                if (viewLogisticsListener != null) {


                    viewLogisticsListener.invoke(position, orders);
                }

            }
        });
        bind.tvReceiptGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Function2<Integer, GoodsOrder, Unit> receiptGoodsListener
                        =
                        OrderAdapter.this.getConfirmReceiptListener();
                if (receiptGoodsListener != null) {

                    receiptGoodsListener.invoke(position, orders);
                }

            }
        });

        bind.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Function2<Integer, GoodsOrder, Unit> orderListener
                        =
                        OrderAdapter.this.getOrderListener();
                if (orderListener != null) {

                    orderListener.invoke(position, orders);
                }

            }
        });
        // 1-待发货，2-待收货，3-已收货

        switch (orders.getStatus()) {
            // Status 1 hides both the logistics and the confirm-receipt buttons.
            case 1:
                bind.tvViewLogistics.setVisibility(View.GONE);
                bind.tvReceiptGoods.setVisibility(View.GONE);
                bind.tvStatus.setText(activity.getResources().getString(R.string.to_be_delivered));
                break;
            // Status 2 is the only case showing the confirm-receipt button.
            case 2:
                bind.tvViewLogistics.setVisibility(View.VISIBLE);
                bind.tvReceiptGoods.setVisibility(View.VISIBLE);
                bind.tvStatus.setText(activity.getResources().getString(R.string.pending_receipt));
                break;
            // Status 3 keeps the logistics button and hides the confirm-receipt one.
            case 3:
                bind.tvViewLogistics.setVisibility(View.VISIBLE);
                bind.tvReceiptGoods.setVisibility(View.GONE);
                bind.tvStatus.setText(activity.getResources().getString(R.string.completed));
                break;
            // Any other status leaves button visibility and the status text as the recycled card
            // last had them.
            default:
                break;

        }
        // Glide ties the load to the activity's lifecycle, and loading into the same ImageView
        // replaces any pending request from the card's previous row.
        Glide.with(activity)
                .load(IMAGE_BASE_URL + orders.getGoods_icon_key()).into(bind.icon);

        // Logs the built image URL at error level on every bind.
        AGLogger.INSTANCE.e(TAG, " orders.deal_integral:" + IMAGE_BASE_URL + orders.getGoods_icon_key() + " ");
        bind.tvName.setText(orders.getName());
        bind.tvSubName.setText(orders.getSub_name());
        // Shows the integral label, a space, then the deal integral, e.g. the label followed by "
        // 200".
        bind.tvIntegralTop.setText(activity.getResources().getString(R.string.integral_) + " " + orders.getDeal_integral());
        // Count 3 shows as "x 3".
        bind.tvCount.setText("x " + orders.getCount());

    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    public ArrayList<GoodsOrder> getMDataList() {
        return mDataList;
    }

    public void setMDataList(ArrayList<GoodsOrder> mDataList) {
        this.mDataList = mDataList;
    }

    public boolean isShowUse() {
        return isShowUse;
    }

    /**
     * Stores the flag and redraws every row; setShowUse below stores it without a redraw.
     */
    public void setUseShow(boolean showUse) {
        isShowUse = showUse;
        this.notifyDataSetChanged();
    }

    public void setShowUse(boolean showUse) {
        isShowUse = showUse;
    }

    @SuppressWarnings("unchecked")
    public Function2<Integer, GoodsOrder, Unit> getButAgainListener() {
        return (Function2<Integer, GoodsOrder, Unit>) butAgainListener;
    }

    public void setButAgainListener(Function2<? super Integer, ? super GoodsOrder, Unit> butAgainListener) {
        this.butAgainListener = butAgainListener;
    }

    @SuppressWarnings("unchecked")
    public Function2<Integer, GoodsOrder, Unit> getViewLogisticsListener() {
        return (Function2<Integer, GoodsOrder, Unit>) viewLogisticsListener;
    }

    public void setViewLogisticsListener(Function2<? super Integer, ? super GoodsOrder, Unit> viewLogisticsListener) {
        this.viewLogisticsListener = viewLogisticsListener;
    }

    @SuppressWarnings("unchecked")
    public Function2<Integer, GoodsOrder, Unit> getConfirmReceiptListener() {
        return (Function2<Integer, GoodsOrder, Unit>) confirmReceiptListener;
    }

    public void setConfirmReceiptListener(Function2<? super Integer, ? super GoodsOrder, Unit> confirmReceiptListener) {
        this.confirmReceiptListener = confirmReceiptListener;
    }

    @SuppressWarnings("unchecked")
    public Function2<Integer, GoodsOrder, Unit> getOrderListener() {
        return (Function2<Integer, GoodsOrder, Unit>) orderListener;
    }

    public void setOrderListener(Function2<? super Integer, ? super GoodsOrder, Unit> orderListener) {
        this.orderListener = orderListener;
    }

    /**
     * This and the next three setters alias the setters above and write the same fields, so the
     * last call for each callback wins.
     */
    public void setOnItemBuyAgainClickListener(Function2<? super Integer, ? super GoodsOrder, Unit> listener) {
        butAgainListener = listener;
    }

    public void setOnItemViewLogisticsClickListener(Function2<? super Integer, ? super GoodsOrder, Unit> listener) {
        viewLogisticsListener = listener;
    }

    public void setOnItemConfirmReceiptClickListener(Function2<? super Integer, ? super GoodsOrder, Unit> listener) {
        confirmReceiptListener = listener;
    }

    public void setOnItemOrderClickListener(Function2<? super Integer, ? super GoodsOrder, Unit> listener) {
        orderListener = listener;
    }

}
