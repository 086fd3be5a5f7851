/*
 * Wraps the caller's adapter in WrapAdapter so that two plain TextView rows sit around its items,
 * and shows or hides those rows only by changing their height. onTouchEvent drives the header
 * through refreshState: pulling at the top grows it through pullHeader, and passing
 * refreshThreshold arms it. releaseHeader on ACTION_UP or ACTION_CANCEL then starts the refresh.
 * onScrollStateChanged opens the footer and asks for more when a scroll stops at the end, and
 * loadingMore blocks repeat requests. The caller ends each request with refreshComplete or
 * loadMoreComplete. DataObserver forwards adapter changes shifted by one and keeps the empty view
 * in step.
 */
package com.zaltano.framework.view.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * RecyclerView with pull-to-refresh and load-more.<br>
 * The adapter given to setAdapter is wrapped: position 0 is the refresh header and the last
 * position is the load-more footer, so the caller's item n sits at position n + 1. Pulling down
 * at the top past a threshold and releasing calls {@link LoadingListener#onRefresh()}; stopping a
 * scroll with the last item on screen calls {@link LoadingListener#onLoadMore()}.
 */
public class XRecyclerView extends RecyclerView {

    /**
     * Receives the refresh and load-more requests of the list.
     */
    public interface LoadingListener {

        void onRefresh();

        void onLoadMore();
    }

    /**
     * Caller view types pass through unchanged, so a caller type equal to either of these would be
     * given a state row.
     */
    private static final int TYPE_REFRESH_HEADER = Integer.MIN_VALUE;
    private static final int TYPE_LOAD_MORE_FOOTER = Integer.MIN_VALUE + 1;

    /**
     * refreshState goes NORMAL to RELEASE_TO_REFRESH and back while pulling, to REFRESHING on
     * release or refresh(), and to NORMAL again in refreshComplete.
     */
    private static final int STATE_NORMAL = 0;
    private static final int STATE_RELEASE_TO_REFRESH = 1;
    private static final int STATE_REFRESHING = 2;

    /** A finger move of 2 px pulls the header by 1 px. */
    private static final float DRAG_RATE = 2f;

    /**
     * May stay null. Then no callbacks happen, but a pull released past the threshold still leaves
     * the header refreshing.
     */
    private LoadingListener loadingListener;
    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    /** True from onLoadMore until loadMoreComplete, refreshComplete or d. */
    private boolean loadingMore;
    private int refreshState = STATE_NORMAL;
    private int refreshProgressStyle;
    private int loadingMoreProgressStyle;

    /**
     * Each state row is a single TextView owned by the list, and WrapAdapter wraps that same view
     * whenever its type is created.
     */
    private final TextView refreshHeader;
    private final TextView loadMoreFooter;
    /**
     * Height in px of the open header, and also the pull needed to arm a refresh. At density 3
     * this is 180 px, reached after a 360 px finger move at DRAG_RATE 2.
     */
    private final int refreshThreshold;
    /**
     * -1 means no gesture has started, so onTouchEvent takes the next event's raw Y as its start.
     */
    private float lastY = -1;

    private View emptyView;
    private Adapter innerAdapter;
    private WrapAdapter wrapAdapter;
    private final AdapterDataObserver dataObserver = new DataObserver();

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        float density = getResources().getDisplayMetrics().density;
        // The cast truncates, so at density 2.625 the threshold is 157 px.
        refreshThreshold = (int) (60 * density);
        refreshHeader = createStateRow(context);
        loadMoreFooter = createStateRow(context);
        loadMoreFooter.setText("正在加载...");
        updateHeaderText();
    }

    private TextView createStateRow(Context context) {
        TextView row = new TextView(context);
        row.setGravity(Gravity.CENTER);
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        row.setTextColor(0xFF999999);
        // Height 0 starts both rows hidden, and MATCH_PARENT spans the list's width. setRowHeight
        // relies on these params always being present.
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        return row;
    }

    public void setLoadingListener(LoadingListener listener) {
        loadingListener = listener;
    }

    /**
     * Turns the pull-down gesture on or off. refresh() still calls onRefresh when it is off.
     */
    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
        // A refresh in progress keeps its header until refreshComplete, while a half-pulled header
        // closes at once.
        if (!enabled && refreshState != STATE_REFRESHING) {
            setRowHeight(refreshHeader, 0);
            refreshState = STATE_NORMAL;
        }
    }

    /**
     * Turns load-more at the end of the list on or off; off also hides the footer.
     */
    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
        if (!enabled) {
            showFooter(false);
        }
    }

    /**
     * The style of the refresh indicator. This list shows a text state, so it is only kept.
     */
    public void setRefreshProgressStyle(int style) {
        refreshProgressStyle = style;
    }

    /**
     * The style of the load-more indicator. This list shows a text state, so it is only kept.
     */
    public void setLoadingMoreProgressStyle(int style) {
        loadingMoreProgressStyle = style;
    }

    /**
     * The view shown instead of this list while the adapter has no items; null stops the switch.
     */
    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        // Takes effect now if an adapter is set, otherwise at the next setAdapter.
        updateEmptyView();
    }

    /**
     * Starts a refresh from code: shows the refreshing header when pull-to-refresh is on, then
     * calls onRefresh.
     */
    public void refresh() {
        if (pullRefreshEnabled) {
            // The header opens at the threshold height, and the list goes to position 0 so the
            // header is on screen.
            refreshState = STATE_REFRESHING;
            updateHeaderText();
            setRowHeight(refreshHeader, refreshThreshold);
            scrollToPosition(0);
        }
        if (loadingListener != null) {
            loadingListener.onRefresh();
        }
    }

    /**
     * Ends a refresh: the header closes, and a load-more still shown ends as well.
     */
    public void refreshComplete() {
        refreshState = STATE_NORMAL;
        updateHeaderText();
        setRowHeight(refreshHeader, 0);
        // Clearing loadingMore here lets the refreshed list ask for more again the next time it
        // stops at its end.
        loadMoreComplete();
    }

    /**
     * Ends a load-more: the footer hides and the end of the list can ask for more again.
     */
    public void loadMoreComplete() {
        loadingMore = false;
        showFooter(false);
    }

    /**
     * Ends the load-more in progress, as loadMoreComplete does.
     */
    public void d() {
        loadMoreComplete();
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // The observer moves from the old adapter to the new one, so changes from a replaced
        // adapter no longer reach the wrapper.
        if (innerAdapter != null) {
            innerAdapter.unregisterAdapterDataObserver(dataObserver);
        }
        innerAdapter = adapter;
        if (adapter == null) {
            wrapAdapter = null;
            super.setAdapter(null);
        } else {
            // The wrapper sets its stable-ID flag in its constructor, before super.setAdapter
            // registers observers, which RecyclerView requires.
            wrapAdapter = new WrapAdapter(adapter);
            super.setAdapter(wrapAdapter);
            // Registered after the wrapper is in place, so the first forwarded change finds it.
            adapter.registerAdapterDataObserver(dataObserver);
        }
        // Also runs for a null adapter, where it does nothing.
        updateEmptyView();
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // No request with no listener, with load-more off, while one is pending, during a refresh
        // or while the caller adapter is empty. An empty list therefore never asks for more by
        // itself.
        if (state != SCROLL_STATE_IDLE || loadingListener == null || !loadingMoreEnabled
                || loadingMore || refreshState == STATE_REFRESHING || innerAdapter == null
                || innerAdapter.getItemCount() == 0 || getChildCount() == 0) {
            return;
        }
        // The footer is the last position; the list is at its end when the last caller item or
        // the footer is the last child laid out.
        int lastPosition = getChildAdapterPosition(getChildAt(getChildCount() - 1));
        // With 10 caller items the wrapper has 12 positions. Stopping with position 10 (the last
        // item) or 11 (the footer) as the last child triggers load-more.
        if (lastPosition >= wrapAdapter.getItemCount() - 2) {
            // The flag is set and the footer shown before onLoadMore, so a listener that completes
            // synchronously leaves both cleared.
            loadingMore = true;
            showFooter(true);
            loadingListener.onLoadMore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The list can intercept in the middle of a gesture, so a move may arrive before any down.
        // The first event then supplies the start.
        if (lastY == -1) {
            lastY = ev.getRawY();
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // The finger delta is halved by DRAG_RATE, so a 100 px move grows the header by 50
                // px. An upward move shrinks it, down to 0.
                float deltaY = ev.getRawY() - lastY;
                lastY = ev.getRawY();
                if (pullRefreshEnabled && refreshState != STATE_REFRESHING && isOnTop()) {
                    // Runs for moves in both directions at the top. With the header at 0 an upward
                    // move leaves it closed, and the list then scrolls normally.
                    pullHeader(deltaY / DRAG_RATE);
                    if (refreshHeader.getLayoutParams().height > 0) {
                        // The header takes the move, so the list does not scroll with it.
                        return false;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // UP and CANCEL both end the pull, so a gesture taken by a parent still resolves a
                // half-open header.
                lastY = -1;
                // releaseHeader runs at every gesture end while not refreshing, which also closes
                // a header pulled short of the threshold.
                if (pullRefreshEnabled && refreshState != STATE_REFRESHING && releaseHeader()
                        && loadingListener != null) {
                    loadingListener.onRefresh();
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * True when the list shows its start: the refresh header is laid out at the top. (The scroll
     * offset is not used: the layout manager's estimate is off with a header of height 0.)
     */
    private boolean isOnTop() {
        // A header that is not a child of the list right now cannot be at the top, so the list is
        // not showing its start.
        return refreshHeader.getParent() == this && refreshHeader.getTop() >= getPaddingTop();
    }

    /**
     * Upwards this answers from the header's place, so a SwipeRefreshLayout around the list sees
     * its start correctly.
     */
    @Override
    public boolean canScrollVertically(int direction) {
        if (direction < 0 && getLayoutManager() != null && getLayoutManager().canScrollVertically()
                && refreshHeader.getParent() == this) {
            return !isOnTop();
        }
        return super.canScrollVertically(direction);
    }

    private void pullHeader(float delta) {
        // The cast truncates: at height 10 a +0.5 step stays 10, but a -0.5 step gives 9.
        int height = Math.max(0, (int) (refreshHeader.getLayoutParams().height + delta));
        setRowHeight(refreshHeader, height);
        // Strictly greater, so a header exactly at the threshold still reads as normal and closes
        // on release.
        int state = height > refreshThreshold ? STATE_RELEASE_TO_REFRESH : STATE_NORMAL;
        if (state != refreshState) {
            refreshState = state;
            updateHeaderText();
        }
    }

    /**
     * Returns true when the header was pulled far enough and is now refreshing.
     */
    private boolean releaseHeader() {
        if (refreshState == STATE_RELEASE_TO_REFRESH) {
            refreshState = STATE_REFRESHING;
            updateHeaderText();
            // While refreshing, the header settles at exactly the threshold height, however far it
            // was pulled.
            setRowHeight(refreshHeader, refreshThreshold);
            return true;
        }
        refreshState = STATE_NORMAL;
        setRowHeight(refreshHeader, 0);
        return false;
    }

    private void updateHeaderText() {
        switch (refreshState) {
            case STATE_RELEASE_TO_REFRESH:
                refreshHeader.setText("释放立即刷新");
                break;
            case STATE_REFRESHING:
                refreshHeader.setText("正在刷新...");
                break;
            default:
                refreshHeader.setText("下拉刷新");
                break;
        }
    }

    private void showFooter(boolean show) {
        // WRAP_CONTENT lets the footer take the height of its text.
        setRowHeight(loadMoreFooter, show ? ViewGroup.LayoutParams.WRAP_CONTENT : 0);
    }

    /**
     * Rows of a RecyclerView take space even when GONE, so the state rows are hidden by height.
     */
    private static void setRowHeight(View row, int height) {
        ViewGroup.LayoutParams lp = row.getLayoutParams();
        // Skips setLayoutParams when nothing changes, so move events that leave the height as it
        // is request no layout.
        if (lp.height != height) {
            lp.height = height;
            row.setLayoutParams(lp);
        }
    }

    private void updateEmptyView() {
        if (emptyView == null || innerAdapter == null) {
            return;
        }
        boolean empty = innerAdapter.getItemCount() == 0;
        emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        // The list itself goes GONE while empty, so its header cannot be pulled until an item
        // arrives.
        setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    /**
     * True when the child is the refresh header or the load-more footer of this list.
     */
    boolean isStateRow(View child) {
        return child == refreshHeader || child == loadMoreFooter;
    }

    /**
     * The position of a child in the caller's adapter, or NO_POSITION for the state rows.
     */
    int getItemPosition(View child) {
        int position = getChildAdapterPosition(child);
        if (isStateRow(child) || position == NO_POSITION) {
            return NO_POSITION;
        }
        // The header at position 0 puts the caller's first item at 1, hence the minus one.
        return position - 1;
    }

    private static class StateViewHolder extends ViewHolder {

        StateViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Puts the refresh header before and the load-more footer after the caller's items.
     */
    private class WrapAdapter extends Adapter<ViewHolder> {

        private final Adapter<ViewHolder> adapter;

        @SuppressWarnings("unchecked")
        WrapAdapter(Adapter adapter) {
            this.adapter = adapter;
            setHasStableIds(adapter.hasStableIds());
        }

        @Override
        public int getItemCount() {
            // Two extra positions even for an empty caller adapter, so header and footer always
            // exist.
            return adapter.getItemCount() + 2;
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return TYPE_REFRESH_HEADER;
            }
            // Compared with the wrapper's current count, so the footer follows as the caller's
            // count changes.
            if (position == getItemCount() - 1) {
                return TYPE_LOAD_MORE_FOOTER;
            }
            return adapter.getItemViewType(position - 1);
        }

        @Override
        public long getItemId(int position) {
            if (position == 0) {
                // Constant IDs keep the two state rows stable when stable IDs are on.
                return Long.MIN_VALUE;
            }
            if (position == getItemCount() - 1) {
                return Long.MIN_VALUE + 1;
            }
            return adapter.getItemId(position - 1);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_REFRESH_HEADER) {
                return new StateViewHolder(refreshHeader);
            }
            if (viewType == TYPE_LOAD_MORE_FOOTER) {
                return new StateViewHolder(loadMoreFooter);
            }
            // Caller view types reach the caller's adapter unchanged.
            return adapter.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // State rows have nothing to bind. Every other holder is bound with the caller's
            // position.
            if (!(holder instanceof StateViewHolder)) {
                adapter.onBindViewHolder(holder, position - 1);
            }
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
            if (!(holder instanceof StateViewHolder)) {
                adapter.onBindViewHolder(holder, position - 1, payloads);
            }
        }

        @Override
        public void onViewAttachedToWindow(ViewHolder holder) {
            if (!(holder instanceof StateViewHolder)) {
                adapter.onViewAttachedToWindow(holder);
            }
        }

        @Override
        public void onViewDetachedFromWindow(ViewHolder holder) {
            if (!(holder instanceof StateViewHolder)) {
                adapter.onViewDetachedFromWindow(holder);
            }
        }

        @Override
        public void onViewRecycled(ViewHolder holder) {
            if (!(holder instanceof StateViewHolder)) {
                adapter.onViewRecycled(holder);
            }
        }

        @Override
        public boolean onFailedToRecycleView(ViewHolder holder) {
            if (holder instanceof StateViewHolder) {
                return false;
            }
            return adapter.onFailedToRecycleView(holder);
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            // Forwarded for every adapter, so the caller's adapter is attached and detached as if
            // it were set directly.
            adapter.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
            adapter.onDetachedFromRecyclerView(recyclerView);
        }
    }

    /**
     * Passes the caller's adapter changes on to the wrapper, one position further down.
     */
    private class DataObserver extends AdapterDataObserver {

        @Override
        public void onChanged() {
            if (wrapAdapter != null) {
                // A full change rebinds the state rows too, but their binding does nothing, so
                // their heights stay as they are.
                wrapAdapter.notifyDataSetChanged();
            }
            updateEmptyView();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            // Each range is shifted by one for the header. Caller items 2..4 (start 2, count 3)
            // are wrapper positions 3..5.
            wrapAdapter.notifyItemRangeChanged(positionStart + 1, itemCount);
            updateEmptyView();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            wrapAdapter.notifyItemRangeChanged(positionStart + 1, itemCount, payload);
            updateEmptyView();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            wrapAdapter.notifyItemRangeInserted(positionStart + 1, itemCount);
            // Emptiness is re-checked on every change, so inserting the first item shows the list
            // and hides the empty view.
            updateEmptyView();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            wrapAdapter.notifyItemRangeRemoved(positionStart + 1, itemCount);
            updateEmptyView();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            // RecyclerView only moves single items.
            wrapAdapter.notifyItemMoved(fromPosition + 1, toPosition + 1);
            updateEmptyView();
        }
    }
}
