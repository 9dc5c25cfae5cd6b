/*
 * Shows a paged list of teachers with one extra footer row that reports load-more progress. The
 * row count is always the list size plus one, and the last position is the footer. getItem returns
 * null there, and binding uses that null to tell the footer apart from teacher rows. The caller
 * drives paging: startLoadMore shows the spinner, and addMore appends a fetched page. addMore then
 * sets the footer to idle, end-of-list or error, and the footer's retry tap goes back out through
 * LoadMoreCallback.
 */
package com.bralezo.nihongo.ui.chatwithteacher;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bralezo.nihongo.R;
import com.bralezo.nihongo.data.api.model.EnTeacherInfo;

import java.util.List;

public class ListTeacherAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * onCreateViewHolder only checks for ITEM_LOADING, so ITEM and ITEM_EMPTY both get the teacher
     * layout.
     */
    private final int ITEM_LOADING = 3;
    private final int ITEM = 1;
    private final int ITEM_EMPTY = 2;

    private OnItemClick onItemClick;
    private List<EnTeacherInfo> listTeacher;
    private Context mContext;

    /**
     * Holds one of the LoadMoreViewHolder.STATE_* values. It is read only when the footer is
     * bound, so every change has to be followed by a footer refresh.
     */
    private int mLoadMoreState;
    private LoadMoreCallback loadMoreCallback;
    /**
     * A fetched page smaller than this counts as the last page.
     */
    private int mPageSize;

    ListTeacherAdapter(Context context, List<EnTeacherInfo> list, int listPageSize) {
        listTeacher = list;
        mContext = context;
        mLoadMoreState = LoadMoreViewHolder.STATE_DEFAULT;
        mPageSize = listPageSize;
    }

    public OnItemClick getOnItemClick() {
        return onItemClick;
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    void setLoadMoreCallback(LoadMoreCallback callback) {
        loadMoreCallback = callback;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With an empty list the single row is typed ITEM_EMPTY, so it lands here as a teacher
        // holder, and onBindViewHolder then leaves it unfilled.
        if (viewType == ITEM_LOADING) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_load_more_default, parent, false);
            return new LoadMoreViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_support_teacher, parent, false);
            return new TeacherViewHolder(view);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (listTeacher.isEmpty())
            return;

        // getItem returns null only at the footer position. For example, with 3 teachers,
        // positions 0 to 2 bind teachers and position 3 renders the footer.
        EnTeacherInfo teacher = getItem(position);
        if (teacher != null) {
            TeacherViewHolder teacherHolder = (TeacherViewHolder) holder;
            String teacherName = teacher.getFullname();
            teacherHolder.tvTeacherName.setText(teacherName);

            // A value of 1 gives an orange card showing the last chat time. Any other value gives
            // a green card. INVISIBLE rather than GONE keeps the row height the same in both
            // cases.
            if (teacher.getIschat() == 1) {
                teacherHolder.linItemTeacher.setCardBackgroundColor(mContext.getResources().getColor(R.color.colorOrange));
                teacherHolder.tvLastChatTime.setVisibility(View.VISIBLE);
                teacherHolder.tvLastChatTime.setText(teacher.getLast_time_chat());
            } else {
                teacherHolder.linItemTeacher.setCardBackgroundColor(mContext.getResources().getColor(R.color.colorGreen));
                teacherHolder.tvLastChatTime.setVisibility(View.INVISIBLE);
            }
        } else {
            LoadMoreViewHolder loadMoreViewHolder = (LoadMoreViewHolder) holder;
            loadMoreViewHolder.render(mLoadMoreState);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (listTeacher.isEmpty())
            return ITEM_EMPTY;
        // The footer is always at getItemCount() - 1, which is the current list size.
        if (position == getLoadingItemPosition())
            return ITEM_LOADING;
        else
            return ITEM;
    }

    private int getLoadingItemPosition() {
        return getItemCount() - 1;
    }

    public EnTeacherInfo getItem(int position) {
        // Out-of-range positions, including the footer and RecyclerView's NO_POSITION of -1, yield
        // null instead of throwing.
        if (position < 0 || position > listTeacher.size() - 1) {
            return null;
        }
        return listTeacher.get(position);
    }

    @Override
    public int getItemCount() {
        // The +1 is the footer row, so the count is never below 1.
        return listTeacher.size() + 1;
    }

    public void startLoadMore() {
        mLoadMoreState = LoadMoreViewHolder.STATE_LOADING;
        // Re-binding only the footer position is enough to redraw it with the new state.
        notifyItemChanged(getLoadingItemPosition());
    }

    void onLoadMoreFailed() {
        mLoadMoreState = LoadMoreViewHolder.STATE_ERROR;
        notifyItemChanged(getLoadingItemPosition());
    }

    private void onLoadMoreSuccess() {
        mLoadMoreState = LoadMoreViewHolder.STATE_DEFAULT;
        notifyItemChanged(getLoadingItemPosition());
    }

    private void onReachEnd() {
        mLoadMoreState = LoadMoreViewHolder.STATE_REACH_END;
        notifyItemChanged(getLoadingItemPosition());
    }

    boolean hasMoreData() {
        // getItemCount is never below 1, so only the end-of-list state makes this return false.
        return (mLoadMoreState != LoadMoreViewHolder.STATE_REACH_END) && getItemCount() > 0;
    }

    public void update(List<EnTeacherInfo> allList) {
        // Swaps in the caller's list object and redraws every row. Later add and addMore calls
        // then mutate that same list.
        this.listTeacher = allList;
        notifyDataSetChanged();
    }

    public void add(EnTeacherInfo item) {
        // The old size is where the new row goes, just before the footer.
        int position = listTeacher.size();
        listTeacher.add(item);
        notifyItemRangeInserted(position, 1);
    }

    void addMore(List<EnTeacherInfo> moreList) {
        if (moreList != null) {
            addAll(moreList);
            // For example, with a page size of 20, a page of 20 leaves the footer idle for another
            // fetch, while a page of 7 marks the end. A null page is treated as a failed load.
            if (moreList.size() < mPageSize)
                onReachEnd();
            else {
                onLoadMoreSuccess();
            }
        } else {
            onLoadMoreFailed();
        }
    }

    void reset() {
        // No notify happens here, so the footer keeps its old look until it is next bound.
        mLoadMoreState = LoadMoreViewHolder.STATE_DEFAULT;
    }

    private void addAll(List<EnTeacherInfo> moreList) {
        // Rows are inserted at the old size, which keeps the footer after them.
        int position = listTeacher.size();
        listTeacher.addAll(moreList);
        notifyItemRangeInserted(position, moreList.size());
    }

    void updateListTeacher(final List<EnTeacherInfo> list) {
        // A null list is rejected with a RuntimeException before any state changes.
        if (list == null) {
            throw new RuntimeException("Stub!");
        }
        listTeacher = list;
        notifyDataSetChanged();
    }

    class TeacherViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.linItemTeacher)
        CardView linItemTeacher;
        @BindView(R.id.tvTeacherName)
        TextView tvTeacherName;
        @BindView(R.id.tvLastChatTime)
        TextView tvLastChatTime;

        TeacherViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.linItemTeacher)
        void onClickItemTeacher() {
            // If the click arrives while the holder has no adapter position, the position is -1
            // and getItem passes null.
            if (onItemClick != null) {
                onItemClick.onClick(this, getAdapterPosition(), getItem(getAdapterPosition()));
            }
        }
    }

    public class LoadMoreViewHolder extends RecyclerView.ViewHolder {
        public static final int STATE_DEFAULT = 0;
        private static final int STATE_LOADING = 1;
        private static final int STATE_ERROR = 2;
        private static final int STATE_REACH_END = 3;
        @BindView(R.id.prgLoadMore)
        ProgressBar prgLoadMore;
        @BindView(R.id.lytTryAgain)
        View lytTryAgain;
        @BindView(R.id.txtTryAgainMessage)
        TextView txtTryAgainMessage;
        @BindView(R.id.txtReachEnd)
        TextView txtReachEnd;

        LoadMoreViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Tapping the try-again layout forwards to LoadMoreCallback, if one has been set.
            lytTryAgain.setOnClickListener(v -> onRetry());
        }

        void render(int state) {
            // hide all
            prgLoadMore.setVisibility(View.GONE);
            lytTryAgain.setVisibility(View.GONE);
            txtReachEnd.setVisibility(View.GONE);
            // STATE_DEFAULT matches no case, so after the reset above the idle footer shows
            // nothing.
            switch (state) {
                case STATE_LOADING:
                    prgLoadMore.setVisibility(View.VISIBLE);
                    break;
                case STATE_ERROR:
                    lytTryAgain.setVisibility(View.VISIBLE);
                    break;
                case STATE_REACH_END:
                    txtReachEnd.setVisibility(View.VISIBLE);
                    break;
            }
        }

        protected void onRetry() {
            if (null != loadMoreCallback) {
                loadMoreCallback.onRetry();
            }
        }

    }

    public interface OnItemClick {
        void onClick(ListTeacherAdapter.TeacherViewHolder teacherViewHolder, int pos, EnTeacherInfo teacher);
    }

    public interface LoadMoreCallback {
        void onRetry();
    }
}
