/*
 * A RecyclerView adapter base that shows an optional head view, the data rows and an optional
 * load-more footer, or instead a single placeholder row when there is no data or no network.
 * getItemCount and getItemViewType derive the row layout from the isEmpty, isNoNet and isFooter
 * flags and the head view, and the bind step passes data rows to the subclass's initItemView.
 * Callers hand each fetched list to notifyDataSetChanged(ArrayList), where null means a failed
 * request. A scroll listener calls onLoadMore once the last row is visible, and replies come back
 * through notifyDataSetChanged and setLoadComplete.
 */
package com.lansanix.parkingmanage.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lansanix.parkingmanage.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public abstract class BaseAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context mContext;

    public static final int TYPE_ITEM = 0; // 普通Item
    public static final int TYPE_FOOTER = 1; // 加载中Item
    public static final int TYPE_HEAD = 2; // 首Item
    public static final int TYPE_EMPTY = 3; // 空数据Item
    public static final int TYPE_NONET = 4; // 没有网络Item

    /**
     * -1 means unknown; at 0 or more it is compared with mData.size(), a count of loaded rows, to
     * decide that everything has been loaded.
     */
    private int totalPageCount = -1; // 总页数
    private boolean isLoadingMore; // 记录是否加载更多ing
    /**
     * Once true, onScrolled stops checking; setLoadComplete(true) and setLoaded also set it.
     */
    private boolean isLoaded; // 记录是否已加载过，用于判断，重置加载完成时是否有分页组件
    private boolean isHideFooterOnNotMore;
    private boolean isNoMore;
    private int mLayoutId; // 单一布局Id
    /**
     * Used only for view types outside the five built-in ones, so subclass types must avoid 0 to 4
     * to reach this map.
     */
    private HashMap<Integer, Integer> mLayoutIds; // 多种类型视图的布局Id映射集合
    public ArrayList<T> mData;
    private boolean isEmpty; // 是否展示空数据Item
    private boolean isNoNet; // 是否展示无网络Item

    private boolean isFooter; // 是否显示分页Item提示
    /**
     * Set when the footer row is first bound; onScrolled does nothing until then.
     */
    private boolean isFooterShow; // 分页Item提示是否在ui中显示
    private LayoutInflater mInflater;
    private OnItemClickListener onItemClickListener;
    private String mBadDataTip; // 空数据或无网络提示语
    private OnLoadMoreListener onLoadMoreListener;
    private int noDataImgId = -1;
    private View mHeadView; // 头部view
    /**
     * Both footer views are reassigned by every BaseFooterViewHolder constructor, so they refer to
     * the most recently created footer.
     */
    private TextView tv_load_msg; // 分页提示Item中的文字
    private ProgressBar pb_load; // 分页提示Item中的进度条

    public BaseAdapter(Context context, int layoutId, ArrayList<T> data) {
        mContext = context;
        mLayoutId = layoutId;
        mData = data;
        // A null list is replaced by an empty one, and an empty list starts the adapter in the
        // empty state with one placeholder row.
        if (mData == null)
            mData = new ArrayList<>();
        if (mData.size() <= 0)
            isEmpty = true;
        mInflater = LayoutInflater.from(mContext);
    }

    /**
     * mLayoutId stays 0 here, so this form relies on getOnlyItemViewType returning keys of
     * layoutIds rather than TYPE_ITEM.
     */
    public BaseAdapter(Context context, HashMap<Integer, Integer> layoutIds, ArrayList<T> data) {
        mContext = context;
        mLayoutIds = layoutIds;
        mData = data;
        if (mData == null)
            mData = new ArrayList<>();
        if (mData.size() <= 0)
            isEmpty = true;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder itemView = null;
        switch (viewType) {
            case TYPE_HEAD:
                // GridLayoutManager.LayoutParams is a RecyclerView.LayoutParams, so the head view
                // gets full width and its own height under any layout manager.
                GridLayoutManager.LayoutParams lp1 = new GridLayoutManager.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                mHeadView.setLayoutParams(lp1);
                itemView = new BaseViewHolder(mHeadView);
                break;
            case TYPE_ITEM:
                itemView = new BaseViewHolder(mInflater.inflate(mLayoutId, parent, false));
                break;
            case TYPE_FOOTER:
                itemView = new BaseFooterViewHolder(mInflater.inflate(R.layout.item_footer,
                        parent, false));
                break;

            // Both placeholder types share one layout; onBindViewHolder sets the different text.
            case TYPE_EMPTY:
            case TYPE_NONET:
                itemView = new BaseViewHolder(mInflater.inflate(R.layout.adapter_empty_data, parent, false));
                break;
            default:
                // Subclass view types are inflated from the layout mapped to them in mLayoutIds.
                itemView = new BaseViewHolder(mInflater.inflate(mLayoutIds.get(viewType), parent, false));
                break;
        }
        return itemView;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        switch (getItemViewType(position)) {
            case TYPE_ITEM:
            case TYPE_HEAD:
            default:
                // TYPE_HEAD, TYPE_ITEM and the subclass types share this branch, and only position 0
                // with a head view goes to initHeadView.
                if (position == 0 && mHeadView != null) {
                    initHeadView((BaseViewHolder) holder, position);
                } else {
                    // 设置Item点击事件
                    if (onItemClickListener != null)
                        ((BaseViewHolder) holder).rootView
                                .setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The head view occupies row 0, so rows shift by one: with
                                        // a head, adapter row 3 is mData index 2.
                                        if (mHeadView != null)
                                            onItemClickListener.onItemClick(v, mData.get(position - 1), position - 1);
                                        else
                                            onItemClickListener.onItemClick(v, mData.get(position), position);
                                    }
                                });
                    if (mHeadView != null)
                        initItemView((BaseViewHolder) holder, mData.get(position - 1), position - 1);
                    else
                        initItemView((BaseViewHolder) holder, mData.get(position), position);
                }
                break;
            case TYPE_FOOTER:
                // Marks the footer as on screen, which lets onScrolled run its one-time check.
                isFooterShow = true;
                break;

            case TYPE_EMPTY:
                // Without a custom tip, the empty and no-network rows fall back to their own
                // default texts.
                if (TextUtils.isEmpty(mBadDataTip))
                    ((BaseViewHolder) holder).setText(R.id.tv_tip, "暂无数据~");
                else
                    ((BaseViewHolder) holder).setText(R.id.tv_tip, mBadDataTip);
                break;
            case TYPE_NONET:
                if (TextUtils.isEmpty(mBadDataTip))
                    ((BaseViewHolder) holder).setText(R.id.tv_tip, "断网了~");
                else
                    ((BaseViewHolder) holder).setText(R.id.tv_tip, mBadDataTip);
                break;
        }
    }

    public abstract void initItemView(BaseViewHolder holder, T data, int position);

    public void initHeadView(BaseViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // In a placeholder state there is exactly one row whatever the data; otherwise 5 items
        // with a head and a footer give 5 + 1 + 1 = 7 rows.
        if (isEmpty || isNoNet)
            return 1;
        else
            return mData.size() + (mHeadView == null ? 0 : 1) + (isFooter ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (isNoNet)
            return TYPE_NONET; // 网络问题提示Item
        if (isEmpty)
            return TYPE_EMPTY; // 空数据提示Item
        if (position == 0 && mHeadView != null)
            return TYPE_HEAD;
        // Any row past the last data row is the footer: with a head and 5 items, rows 1 to 5 are
        // data and row 6 exceeds 5 + 1 - 1 = 5, so it is the footer.
        if (position > mData.size() + (mHeadView == null ? 0 : 1) - 1)
            return TYPE_FOOTER;
        // Subclasses receive the data index, already shifted past the head row.
        return getOnlyItemViewType(position - (mHeadView == null ? 0 : 1));
    }

    public int getOnlyItemViewType(int position) {
        return TYPE_ITEM;
    }

    public OnLoadMoreListener getOnLoadMoreListener() {
        return onLoadMoreListener;
    }

    /**
     * 设置分页提醒Item
     *
     * @param onLoadMoreListener 加载更多监听器
     * @param rv                 必须与外层的RecyclerView一一绑定
     */
    public void setOnLoadMoreListener(RecyclerView rv, OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
        // Scroll handling is attached only when rv uses a LinearLayoutManager or a subclass of it;
        // the footer row is added in either case.
        initScrollListner(rv);
        isFooter = true;
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener<T> {
        void onItemClick(View view, T data, int position);
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public class BaseViewHolder extends RecyclerView.ViewHolder {
        private View rootView;
        private Map<Integer, View> viewMap = new HashMap<>();

        public BaseViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
        }

        public View getView(int viewId) {
            // Views are looked up once per id and cached, including a null result for an id not
            // found in the row.
            if (viewMap.containsKey(viewId))
                return viewMap.get(viewId);
            View view = rootView.findViewById(viewId);
            viewMap.put(viewId, view);
            return view;
        }

        public BaseViewHolder setText(int viewId, String text) {
            if (TextUtils.isEmpty(text))
                ((TextView) getView(viewId)).setText("");
            else
                ((TextView) getView(viewId)).setText(text);
            return this;
        }

        public BaseViewHolder setTextUrl(int viewId, String url) {
            if (TextUtils.isEmpty(url))
                ((TextView) getView(viewId)).setText("");
            else {
                // The url becomes both the link target and the visible text, and
                // LinkMovementMethod makes the link tappable.
                String urlStr = "<a href='" + url + "'>" + url + "</a>";
                ((TextView) getView(viewId)).setText(Html.fromHtml(urlStr));
                ((TextView) getView(viewId)).setMovementMethod(LinkMovementMethod.getInstance());
            }
            return this;
        }

        public BaseViewHolder setImageWithResource(int viewId, int resId) {
            ((ImageView) getView(viewId)).setImageResource(resId);
            return this;
        }
    }

    public class BaseFooterViewHolder extends RecyclerView.ViewHolder {

        public BaseFooterViewHolder(View itemView) {
            super(itemView);
            // Fills the adapter's shared footer fields, which setLoadComplete writes to later.
            tv_load_msg = itemView.findViewById(R.id.tv_load_msg);
            pb_load = itemView.findViewById(R.id.pb_load);
        }
    }

    private void initScrollListner(RecyclerView mRecyclerView) {
        if (mRecyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mRecyclerView
                    .getLayoutManager();
            mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // RecyclerView also calls onScrolled after a layout, so this single check can
                    // start a load when the first page does not fill the screen.
                    if (isLoaded || !isFooterShow) // 如果已加载过或者没有接口分页组件，就不计算啦
                        return;
                    isLoaded = true;
                    // With totalPageCount 20 and 20 rows loaded, loading is marked complete
                    // instead of requesting more.
                    if (totalPageCount >= 0 && mData.size() >= totalPageCount)
                        setLoadComplete(true);
                    else if (linearLayoutManager.getItemCount() <= (linearLayoutManager
                            .findLastVisibleItemPosition() + 1)) // 如果没有总页数，就靠slm判断是否滑动到底部啦
                        if (onLoadMoreListener != null) {
                            isLoadingMore = true;
                            onLoadMoreListener.onLoadMore();
                        }
                }

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    if (newState != RecyclerView.SCROLL_STATE_IDLE)
                        return;
                    int itemCount = linearLayoutManager.getItemCount();
                    int lastPos = linearLayoutManager.findLastVisibleItemPosition();
                    // isLoadingMore is cleared only by notifyDataSetChanged(ArrayList), so one
                    // load request stays pending until the caller delivers data.
                    if (isNoMore || isLoadingMore)
                        return; // 当前正在加载 || 无新数据 的时候，都不应该重复去加载啦
                    if (totalPageCount >= 0 && mData.size() >= totalPageCount)
                        setLoadComplete(true);
                    else if (itemCount <= (lastPos + 1))
                        if (onLoadMoreListener != null) {
                            isLoadingMore = true;
                            onLoadMoreListener.onLoadMore();
                        }
                }
            });
        }
    }

    /**
     * 设置接口返回超出页数（标识是否还有新数据，如果为true则显示相应提示）
     *
     * @param isComplete true：加载成功且无新数据， false：加载成功且有新数据
     */
    public void setLoadComplete(boolean isComplete) {
        // isNoMore blocks further loads from onScrollStateChanged; footer text changes only once a
        // footer holder exists.
        isNoMore = isComplete;
        if (isComplete) {
            if (tv_load_msg != null) {
                // Setting isLoaded also stops onScrolled from starting a load after everything is
                // in.
                isLoaded = true;
                if (isHideFooterOnNotMore)
                    tv_load_msg.setText("");
                else
                    tv_load_msg.setText("已加载全部数据");
                pb_load.setVisibility(View.GONE);
            }
        } else {
            if (tv_load_msg != null) {
                tv_load_msg.setText("正在加载");
                pb_load.setVisibility(View.VISIBLE);
            }
        }
    }

    public View getmHeadView() {
        return mHeadView;
    }

    public void setmHeadView(View mHeadView) {
        this.mHeadView = mHeadView;
        // With a head view, empty data no longer shows the placeholder; the head is shown alone.
        isEmpty = mData.size() <= 0 && mHeadView == null;
    }

    public void setStatusNoNet() {
        // null takes the failed-request path: no-network row, or just the head view if one is set.
        notifyDataSetChanged(null);
    }

    public void setStatusEmpty() {
        notifyDataSetChanged(new ArrayList<T>());
    }

    /**
     * 如果异常（超时，连接错误）data为null
     * 如果成功但无数据 data的size为0
     */
    public void notifyDataSetChanged(ArrayList<T> data) {
        if (data == null) {
            mData.clear();
            isEmpty = false;
            // With a head view, a failed request shows only the head rather than the no-network
            // row.
            isNoNet = mHeadView == null;

        } else if (data.size() <= 0) {
            mData.clear();
            isEmpty = mHeadView == null;
            isNoNet = false;
        } else {
            // Compares this list's size with the total: total 30 and 20 rows received gives
            // setLoadComplete(false), keeping the loading text.
            if (totalPageCount >= 0) { // 分页条件：在Activity中设置了总页数
                if (isFooter && data.size() < totalPageCount)
                    setLoadComplete(false);
                else
                    setLoadComplete(true);
            }
            // The list replaces mData rather than being appended, so each call must pass every row
            // loaded so far.
            mData = data;
            isEmpty = false;
            isNoNet = false;
        }
        // Clearing the flag lets the next scroll to the bottom request another page.
        isLoadingMore = false;
        // This is RecyclerView's own full refresh, which re-reads the item count and view types.
        notifyDataSetChanged();
    }

    public int getTotalPageCount() {
        return totalPageCount;
    }

    /**
     * 设置总页数，设置后会再notify刷新之前判断是否已加载完总页数
     */
    public void setTotalPageCount(int totalPageCount) {
        // Takes effect at the next notifyDataSetChanged(ArrayList) or scroll check, not
        // immediately.
        this.totalPageCount = totalPageCount;
    }

    public boolean isLoaded() {
        return isLoaded;
    }

    public void setLoaded(boolean isLoaded) {
        // Setting false lets onScrolled run its bottom check once more.
        this.isLoaded = isLoaded;
    }

    public boolean isHideFooterOnNotMore() {
        return isHideFooterOnNotMore;
    }

    public void setHideFooterOnNotMore(boolean isHideFooterOnNotMore) {
        this.isHideFooterOnNotMore = isHideFooterOnNotMore;
    }

    public void setBadDataTip(String badDataTip) {
        mBadDataTip = badDataTip;
    }

    public int getNoDataImgId() {
        return noDataImgId;
    }

    public void setNoDataImgId(int noDataImgId) {
        this.noDataImgId = noDataImgId;
    }
}
