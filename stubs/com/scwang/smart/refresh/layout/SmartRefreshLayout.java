package com.scwang.smart.refresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import Y1.f_2;

/**
 * Stand-in for SmartRefreshLayout (com.scwang.smart), whose served build needs the old support
 * library and does not load. Wraps one scrolling child: pulling down at its top refreshes,
 * pushing up at its end loads more (while enabled and until "no more data"). Shortened names as
 * the app calls them: C sets the load-more listener, D the refresh listener.
 */
public class SmartRefreshLayout extends FrameLayout implements f_2 {

    public interface OnRefreshListener {
        void onRefresh(f_2 refreshLayout);
    }

    public interface OnLoadMoreListener {
        void onLoadMore(f_2 refreshLayout);
    }

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean loadMoreEnabled;
    private boolean noMoreData;
    private boolean refreshing;
    private boolean loading;
    private float downY;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public f_2 C(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    public f_2 D(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public f_2 h() {
        noMoreData = false;
        return this;
    }

    @Override
    public f_2 z(boolean enabled) {
        loadMoreEnabled = enabled;
        return this;
    }

    @Override
    public f_2 o(boolean success) {
        refreshing = false;
        noMoreData = false;
        return this;
    }

    @Override
    public f_2 m() {
        return o(true);
    }

    @Override
    public f_2 j() {
        loading = false;
        return this;
    }

    @Override
    public f_2 l() {
        loading = false;
        noMoreData = true;
        return this;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP && getChildCount() > 0) {
            float dy = event.getY() - downY;
            int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
            View content = getChildAt(0);
            if (dy > slop && !content.canScrollVertically(-1) && !refreshing && !loading && refreshListener != null) {
                refreshing = true;
                refreshListener.onRefresh(this);
            } else if (dy < -slop && !content.canScrollVertically(1) && loadMoreEnabled && !noMoreData
                    && !refreshing && !loading && loadMoreListener != null) {
                loading = true;
                loadMoreListener.onLoadMore(this);
            }
        }
        return super.dispatchTouchEvent(event);
    }
}
