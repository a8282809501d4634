/*
 * Shows one status tab of the user's orders as a paged, pull-to-refresh list and routes the item
 * buttons to detail screens or to server calls. newInstance stores the tab index in the arguments,
 * and onCreateView inflates the binding. Each onStart builds a fresh adapter, disposable container
 * and use case, wires the refresh layout and loads page one. loadData sends the status, page and
 * device id to getAllOrder, onOrdersLoaded appends the reply to mDataList and advances mPage, and
 * onStop disposes every pending request, while the four listener classes take a position and an
 * order from the adapter and either open an activity or call the server first.
 */
package com.norbelia.total.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norbelia.total.R;
import com.norbelia.total.activity.express.ExpressActivity;
import com.norbelia.total.activity.goods.GoodsDetailActivity;
import com.norbelia.total.activity.order.OrderDetailActivity;
import com.norbelia.total.adapter.rv.OrderAdapter;
import com.norbelia.total.bean.Goods;
import com.norbelia.total.bean.GoodsList;
import com.norbelia.total.bean.GoodsOrder;
import com.norbelia.total.databinding.FragmentOrderBinding;
import com.norbelia.total.net.retrofit.usecase.AGApiUseCase;
import com.norbelia.total.utils.DeviceUtils;
import com.norbelia.total.view.TipsToast;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.UninitializedPropertyAccessException;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

import io.reactivex.disposables.CompositeDisposable;

import com.hjq.toast.ToastUtils;

public final class OrderFragment extends Fragment {
    public static final Companion Companion = new Companion(null);
    public OrderAdapter adapter;
    public FragmentOrderBinding binding;
    public CompositeDisposable mDisposable;
    public AGApiUseCase mUseCase;
    /**
     * The single list handed to the adapter on every reply; loads append to it and a reset clears
     * it.
     */
    private final ArrayList<GoodsOrder> mDataList = new ArrayList<>();
    /**
     * The next page to request: it starts at 1 and goes up by one only after a non-empty reply, so
     * it is 2 once the first page has arrived.
     */
    private int mPage = 1;

    /**
     * These getters throw UninitializedPropertyAccessException until the matching setter has run;
     * binding is set in onCreateView, and adapter, mDisposable and mUseCase in initData during
     * onStart.
     */
    public final OrderAdapter getAdapter() {
        OrderAdapter adapterVar = adapter;
        if (adapterVar != null) {
            return adapterVar;
        }
        throw new UninitializedPropertyAccessException("lateinit property adapter has not been initialized");
    }

    public final FragmentOrderBinding getBinding() {
        FragmentOrderBinding fragmentOrderBinding = binding;
        if (fragmentOrderBinding != null) {
            return fragmentOrderBinding;
        }
        throw new UninitializedPropertyAccessException("lateinit property binding has not been initialized");
    }

    public final ArrayList<GoodsOrder> getMDataList() {
        return mDataList;
    }

    public final CompositeDisposable getMDisposable() {
        CompositeDisposable compositeDisposable = mDisposable;
        if (compositeDisposable != null) {
            return compositeDisposable;
        }
        throw new UninitializedPropertyAccessException("lateinit property mDisposable has not been initialized");
    }

    public final int getMPage() {
        return mPage;
    }

    public final AGApiUseCase getMUseCase() {
        AGApiUseCase aGApiUseCase = mUseCase;
        if (aGApiUseCase != null) {
            return aGApiUseCase;
        }
        throw new UninitializedPropertyAccessException("lateinit property mUseCase has not been initialized");
    }

    private final void initAdapter() {
        getAdapter().setOnItemBuyAgainClickListener(new BuyAgainListener());
        getAdapter().setOnItemConfirmReceiptClickListener(new ConfirmReceiptListener());
        getAdapter().setOnItemViewLogisticsClickListener(new LogisticsListener());
        getAdapter().setOnItemOrderClickListener(new OrderClickListener());
    }

    /**
     * Runs on every onStart, and a new CompositeDisposable is needed each time because onStop
     * disposed the previous one, and a disposed container disposes anything added to it later.
     */
    private final void initData() {
        FragmentActivity requireActivity = requireActivity();
        setAdapter(new OrderAdapter(requireActivity));
        RecyclerView recyclerView = getBinding().mAIDRv;
        Context requireContext = requireContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext));
        getBinding().mAIDRv.setAdapter(getAdapter());
        setMDisposable(new CompositeDisposable());
        setMUseCase(new AGApiUseCase());
        // The listeners and refresh wiring come after the adapter and use case exist, since
        // initRefresh starts a load that uses both.
        initAdapter();
        initRefresh();
    }

    private final void initRefresh() {
        // Clears any earlier no-more-data state so that load-more works again after a restart.
        getBinding().mAIDRefreshLayout.resetNoMoreData();
        getBinding().mAIDRefreshLayout.setEnableLoadMore(true);
        getBinding().mAIDRefreshLayout.setOnLoadMoreListener(refreshLayout -> onLoadMore(this, refreshLayout));
        getBinding().mAIDRefreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(this, refreshLayout));
        // Each start begins again from page one with an empty list.
        loadData(true, true);
    }

    // Loads the next page without resetting the list.
    private static final void onLoadMore(OrderFragment orderFragment, RefreshLayout refreshLayout) {
        orderFragment.loadData(false, false);
    }

    // Reloads from the first page.
    private static final void onRefresh(OrderFragment orderFragment, RefreshLayout refreshLayout) {
        orderFragment.loadData(true, true);
    }

    /**
     * reset goes back to page 1 and empties the list before the request goes out. refresh only
     * decides which refresh-layout finish call runs when the request completes.
     */
    private final void loadData(boolean reset, boolean refresh) {
        if (reset) {
            mPage = 1;
            mDataList.clear();
        }
        Context requireContext = requireContext();
        String uniqueDeviceId = DeviceUtils.INSTANCE.getUniqueDeviceId(requireContext);
        // The value given to newInstance; a fragment created without arguments fails here, because
        // requireArguments throws.
        int index = requireArguments().getInt("index");
        // The request body is {search: {query_status: index}, page: mPage, device_unique_id: id},
        // and LinkedHashMap keeps that insertion order.
        Map search = new LinkedHashMap<>();
        search.put("query_status", index);
        Map params = new LinkedHashMap<>();
        params.put("search", search);
        params.put("page", mPage);
        params.put("device_unique_id", uniqueDeviceId);
        // The subscription is kept in mDisposable so that onStop can cancel it, and refresh is
        // captured by both callbacks so that each picks the matching finish call.
        getMDisposable().add(getMUseCase().getAllOrder(params).subscribe(list -> onOrdersLoaded(refresh, this, list),
                th -> onOrdersLoadFailed(refresh, this, requireContext, th)));
    }

    /**
     * refresh is loadData's. An empty reply leaves the list and page unchanged. The empty state
     * shows only when nothing is loaded at all; otherwise a "no more data" message appears.
     */
    private static final void onOrdersLoaded(boolean refresh, OrderFragment orderFragment, List list) {
        // Example: the first page returns five orders, so the list holds five and mPage becomes 2;
        // if page 2 then returns nothing, the list keeps its five and the no-more-data toast
        // shows.
        if (list.isEmpty()) {
            if (refresh) {
                orderFragment.getBinding().mAIDRefreshLayout.finishRefresh(false);
            } else {
                orderFragment.getBinding().mAIDRefreshLayout.finishLoadMoreWithNoMoreData();
            }
            if (orderFragment.mDataList.isEmpty()) {
                orderFragment.getBinding().emptyStateSample.c(android.R.anim.slide_in_left, new OvershootInterpolator());
            } else {
                ToastUtils.show(R.string.mo_more_data);
            }
            orderFragment.getAdapter().setData(orderFragment.mDataList);
            return;
        }
        orderFragment.mDataList.addAll(list);
        orderFragment.mPage++;
        orderFragment.getAdapter().setData(orderFragment.mDataList);
        orderFragment.getBinding().emptyStateSample.setVisibility(View.GONE);
        if (refresh) {
            orderFragment.getBinding().mAIDRefreshLayout.finishRefresh();
        } else {
            orderFragment.getBinding().mAIDRefreshLayout.finishLoadMore();
        }
    }

    /**
     * Leaves mDataList and mPage unchanged, so the next load asks for the same page again; a
     * failed load-more is closed with the no-more-data finish, and the error message is shown as a
     * tip.
     */
    private static final void onOrdersLoadFailed(boolean refresh, OrderFragment orderFragment, Context context, Throwable th) {
        if (refresh) {
            orderFragment.getBinding().mAIDRefreshLayout.finishRefresh(false);
        } else {
            orderFragment.getBinding().mAIDRefreshLayout.finishLoadMoreWithNoMoreData();
        }
        TipsToast.Companion.showTips(context, th.getMessage());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself.
        FragmentOrderBinding inflate = FragmentOrderBinding.inflate(inflater, container, false);
        setBinding(inflate);
        ConstraintLayout root = getBinding().getRoot();
        return root;
    }

    @Override // androidx.fragment.app.Fragment
    public void onStart() {
        super.onStart();
        // Loading starts here rather than in onCreateView, so every return to the started state
        // reloads the list from page one.
        initData();
    }

    /**
     * Drops the replies still on their way, so they reach neither the next start's list nor a
     * closed fragment; onStart loads again.
     */
    @Override
    public void onStop() {
        getMDisposable().dispose();
        super.onStop();
    }

    public final void setAdapter(OrderAdapter orderAdapter) {
        adapter = orderAdapter;
    }

    public final void setBinding(FragmentOrderBinding fragmentOrderBinding) {
        binding = fragmentOrderBinding;
    }

    public final void setMDisposable(CompositeDisposable compositeDisposable) {
        mDisposable = compositeDisposable;
    }

    public final void setMPage(int page) {
        mPage = page;
    }

    public final void setMUseCase(AGApiUseCase aGApiUseCase) {
        mUseCase = aGApiUseCase;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Puts the order status into the arguments under "index", the key that loadData reads.
         */
        public final OrderFragment newInstance(int index) {
            Bundle bundle = new Bundle();
            bundle.putInt("index", index);
            OrderFragment orderFragment = new OrderFragment();
            orderFragment.setArguments(bundle);
            return orderFragment;
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Fetches the goods of the chosen order by goods_id and opens their detail page, or shows the
     * goods_removed message when the reply has no usable main goods.
     */
    final class BuyAgainListener extends Lambda implements Function2 {
        private void openGoodsDetail(OrderFragment orderFragment, GoodsList goodsList) {
            Goods main = goodsList == null ? null : goodsList.getMain();
            if (main == null) {
                ToastUtils.show(orderFragment.getString(R.string.goods_removed));
                return;
            }
            // An id of 0 is handled the same way as a missing main item.
            if (main.getId() == 0) {
                ToastUtils.show(orderFragment.getString(R.string.goods_removed));
                return;
            }
            Intent intent = new Intent(orderFragment.requireContext(), GoodsDetailActivity.class);
            intent.putExtra("data", main);
            orderFragment.startActivity(intent);
        }

        private void showError(Throwable th) {
            ToastUtils.show(th.getMessage());
        }

        BuyAgainListener() {
            super(2);
        }

        @Override
        public Object invoke(Object obj, Object obj2) {
            invoke(((Number) obj).intValue(), (GoodsOrder) obj2);
            return Unit.INSTANCE;
        }

        public final void invoke(int i, GoodsOrder goodsOrder) {
            getMDisposable().add(getMUseCase().getGoodsDetail(goodsOrder.getGoods_id()).subscribe(
                    goodsList -> openGoodsDetail(OrderFragment.this, goodsList),
                    th -> showError(th)));
        }
    }

    final class ConfirmReceiptListener extends Lambda implements Function2 {
        /**
         * Sets the local order's status to 3 and redraws the whole list, so the change shows
         * without a reload; the reply object itself is not read.
         */
        private void markReceived(GoodsOrder goodsOrder, OrderFragment orderFragment, Object obj) {
            goodsOrder.setStatus(3);
            orderFragment.getAdapter().notifyDataSetChanged();
        }

        private void showError(Throwable th) {
            ToastUtils.show(th.getMessage());
        }

        ConfirmReceiptListener() {
            super(2);
        }

        @Override
        public Object invoke(Object obj, Object obj2) {
            invoke(((Number) obj).intValue(), (GoodsOrder) obj2);
            return Unit.INSTANCE;
        }

        public final void invoke(int i, GoodsOrder goodsOrder) {
            DeviceUtils deviceUtils = DeviceUtils.INSTANCE;
            Context requireContext = OrderFragment.this.requireContext();
            // The server receives the order id and this device's unique id, and the list changes
            // only after a successful reply.
            getMDisposable().add(getMUseCase().confirmOrder(goodsOrder.getId(), deviceUtils.getUniqueDeviceId(requireContext)).subscribe(
                    obj -> markReceived(goodsOrder, OrderFragment.this, obj),
                    th -> showError(th)));
        }
    }

    final class LogisticsListener extends Lambda implements Function2 {
        LogisticsListener() {
            super(2);
        }

        @Override
        public Object invoke(Object obj, Object obj2) {
            invoke(((Number) obj).intValue(), (GoodsOrder) obj2);
            return Unit.INSTANCE;
        }

        /**
         * Passes the whole order under "data" to ExpressActivity, with no server call.
         */
        public final void invoke(int i, GoodsOrder goodsOrder) {
            Intent intent = new Intent(OrderFragment.this.requireContext(), ExpressActivity.class);
            intent.putExtra("data", goodsOrder);
            startActivity(intent);
        }
    }

    final class OrderClickListener extends Lambda implements Function2 {
        OrderClickListener() {
            super(2);
        }

        @Override
        public Object invoke(Object obj, Object obj2) {
            invoke(((Number) obj).intValue(), (GoodsOrder) obj2);
            return Unit.INSTANCE;
        }

        /**
         * Works like the logistics button but opens OrderDetailActivity, passing the order under
         * the same "data" extra.
         */
        public final void invoke(int i, GoodsOrder goodsOrder) {
            Intent intent = new Intent(OrderFragment.this.requireContext(), OrderDetailActivity.class);
            intent.putExtra("data", goodsOrder);
            OrderFragment.this.startActivity(intent);
        }
    }
}
