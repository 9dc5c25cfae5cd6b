/*
 * Recycler adapter for event-news rows that also supports incremental loading. A null entry in the
 * list stands for a loading row and is drawn as a progress bar, while other entries show a title
 * and an image loaded by Glide. The scroll listener attached in the constructor calls onLoadMore
 * when the last visible row comes within five of the end. It then sets isLoading, so it does not
 * fire again until setLoaded is called. A caller can show the loading row by adding null with
 * addAtLast, and drop it with removeLastItem before appending results with addMore.
 */
package com.bralezo.nihongo.ui.eventnews;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bralezo.nihongo.R;
import com.bralezo.nihongo.data.api.model.EnEventNews;

import java.util.List;

public class AdapterListEventNews extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The list is shared with the caller. add, addAtLast, removeLastItem and addMore change this
     * same object in place, and updateData swaps it, so it must be mutable.
     */
    private List<EnEventNews> listEvents;
    private Context mContext;
    private AdapterListEventNews.OnLoadMoreListener onLoadMoreListener;
    private OnItemClick onItemClick;

    // For load more
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;
    /**
     * Set once a load-more request fires and cleared only by setLoaded. While it is true,
     * scrolling triggers no further requests.
     */
    private boolean isLoading;
    private int visibleThreshold = 5;
    private int lastVisibleItem, totalItemCount;

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public AdapterListEventNews(Context mContext, List<EnEventNews> listEvents, RecyclerView rvItems) {
        this.mContext = mContext;
        this.listEvents = listEvents;

        // The RecyclerView must already have a LinearLayoutManager. Another manager type fails
        // this cast, and a missing manager makes the scroll listener throw.
        final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) rvItems.getLayoutManager();

        rvItems.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                totalItemCount = linearLayoutManager.getItemCount();
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                // Example: with 20 rows and row 15 as the last visible, 20 <= 15 + 5, so a load is
                // requested; at row 14 it is not. The flag is set even when no listener is
                // registered, which blocks later triggers until setLoaded is called.
                if (!isLoading && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                    // End has been reached
                    if (onLoadMoreListener != null) {
                        onLoadMoreListener.onLoadMore();
                    }
                    isLoading = true;
                }
            }
        });
    }

    public void add(int pos, EnEventNews item) {
        listEvents.add(pos, item);
        notifyItemInserted(pos);
    }

    public void addAtLast(EnEventNews item) {
        listEvents.add(item);
        // getItemCount already includes the new element, so the size minus one is its index.
        notifyItemInserted(getItemCount() - 1);
    }

    public void removeLastItem() {
        // The list must hold at least one element. On an empty list the index is -1 and remove
        // throws.
        int lastPos = getItemCount() - 1;
        listEvents.remove(lastPos);
        notifyItemRemoved(lastPos);
    }

    public void setOnLoadMoreListener(AdapterListEventNews.OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than VIEW_TYPE_ITEM gets the progress-bar row.
        if (viewType == VIEW_TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_event_news, parent, false);
            return new EventNewsViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_progressbar, parent, false);
            return new ViewHolderLoading(view);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof EventNewsViewHolder) {
            EventNewsViewHolder itemHolder = (EventNewsViewHolder) holder;
            EnEventNews item = getItem(position);

            if (item != null) {
                itemHolder.tvEventTitle.setText(item.getName());
                Glide.with(mContext)
                        .load(item.getPicture())
                        .into(itemHolder.imgEventNews);
            }
        } else if (holder instanceof ViewHolderLoading) {
            ViewHolderLoading loadingViewHolder = (ViewHolderLoading) holder;

            // Loading progress
            loadingViewHolder.progressBar.setIndeterminate(true);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry marks the loading row, and this choice decides which holder
        // onCreateViewHolder builds.
        return listEvents.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    @Nullable
    private EnEventNews getItem(int position) {
        // Out-of-range positions, including RecyclerView.NO_POSITION (-1) from a holder that is no
        // longer attached, return null instead of throwing.
        if (position < 0 || position >= getItemCount())
            return null;
        return listEvents.get(position);
    }

    @Override
    public int getItemCount() {
        return listEvents != null ? listEvents.size() : 0;
    }

    public void updateData(List<EnEventNews> listEventNews) {
        // A null argument is ignored and the current rows stay. Otherwise the caller's list object
        // replaces the stored one.
        if (listEventNews == null) return;

        this.listEvents = listEventNews;
        notifyDataSetChanged();
    }

    public void addMore(List<EnEventNews> listEventNews) {
        if (listEventNews == null) return;

        // Appends in place to the current list, then refreshes every row rather than only the new
        // range.
        this.listEvents.addAll(listEventNews);
        notifyDataSetChanged();
    }

    public void setLoaded() {
        isLoading = false;
    }

    public class EventNewsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvEventTitle)
        TextView tvEventTitle;
        @BindView(R.id.imgEventNews)
        ImageView imgEventNews;
        @BindView(R.id.cardItemEventNews)
        CardView cardItemEventNews;
        
        public EventNewsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.cardItemEventNews)
        void onClickItemEvent() {
            if (onItemClick != null) {
                // The adapter position is read at click time. If it is NO_POSITION, the listener
                // receives -1 and a null item.
                onItemClick.onClick(cardItemEventNews, getAdapterPosition(), getItem(getAdapterPosition()));
            }
        }
    }


    private class ViewHolderLoading extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public ViewHolderLoading(View v) {
            super(v);
            progressBar = v.findViewById(R.id.itemProgressbar);
        }
    }

    /**
     * Called from the scroll listener at most once between calls to setLoaded.
     */
    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public interface OnItemClick {
        void onClick(View view, int pos, EnEventNews item);
    }
}
