/*
 * Shows a paged list of event news items in a RecyclerView with pull-to-refresh and load-more, and
 * opens a detail screen when an item is tapped. initView injects the presenter, gives it this
 * view, sets up the views and the toolbar title, then asks for page 1; the presenter answers
 * through the ListEventView callbacks. A load-more request adds a null placeholder row at the end
 * of the adapter, and the loadingMore flag records that this row is there so hideLoadMore or a
 * refresh can take it out. Paging state lives in the presenter, and this fragment only reflects
 * it.
 */
package com.bralezo.nihongo.ui.eventnews;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bralezo.nihongo.HongoApp;
import com.bralezo.nihongo.R;
import com.bralezo.nihongo.data.api.model.EnEventNews;
import com.bralezo.nihongo.ui.base.BaseFragmentITM;
import com.bralezo.nihongo.ui.main.AcMain;
import com.bralezo.nihongo.utils.LinearItemDecoration;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class FrgListEvent extends BaseFragmentITM implements ListEventPresenter.ListEventView {
    /**
     * A null bundle leaves the fragment without arguments; any other bundle is attached as its
     * arguments.
     */
    public static Fragment newInstance(Bundle bundle) {
        Fragment fragment = new FrgListEvent();
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    /**
     * Set by initializeDagger, which has to run before initPresenter and before any other
     * presenter call.
     */
    @Inject
    ListEventPresenter presenter;

    @BindView(R.id.rcvListEvent)
    RecyclerView rcvListEvent;
    @BindView(R.id.swipeListEvent)
    SwipeRefreshLayout swipeListEvent;
    @BindView(R.id.tvBlankData)
    TextView tvBlankData;

    AdapterListEventNews adapterListEventNews;

    /**
     * True from the moment the load-more placeholder row is added until hideLoadMore removes it.
     * The refresh listener reads it to decide whether that row has to go.
     */
    private boolean loadingMore;

    public FrgListEvent() {

    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frg_list_event_news;
    }

    @Override
    public void initView() {
        // Order matters here: injection must set presenter before initPresenter hands it this
        // view, and the views must exist before doDefaultAction starts a load whose callbacks
        // touch the swipe layout and the adapter.
        initializeDagger();
        initPresenter();
        initDefaultViewData();
        updateTitleName();
        doDefaultAction();
    }

    /**
     * Resets the presenter to page 1, which also drops any pending load-more request, then starts
     * the first-page load. loadListEvent resets the page once more on its own.
     */
    private void doDefaultAction() {
        presenter.resetPage();
        presenter.loadListEvent();
    }

    private void updateTitleName() {
        // The title is set only when the host is AcMain; any other host keeps its own title.
        if(getActivity() instanceof AcMain) {
            ((AcMain)getActivity()).setToolbarTitle(R.string.event_news_title);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Passed on to the presenter, whose response handlers check isViewAttached before they
        // touch this view.
        presenter.onDetach();
    }

    private void initDefaultViewData() {
        // Pull-to-refresh goes back to page 1 and replaces the whole list instead of appending. A
        // load-more request still pending is dropped, with its placeholder row.
        swipeListEvent.setOnRefreshListener(() -> {
            if (loadingMore) hideLoadMore();
            doDefaultAction();
        });
        tvBlankData.setVisibility(View.GONE);

        LinearLayoutManager manager = new LinearLayoutManager(getActivity().getApplicationContext());
        rcvListEvent.setLayoutManager(manager);
        LinearItemDecoration decoration = new LinearItemDecoration(getContext(), LinearLayoutManager.HORIZONTAL, 24);
        rcvListEvent.addItemDecoration(decoration);

        // The adapter starts with an empty list and gets its rows from displayListEvent.
        adapterListEventNews = new AdapterListEventNews(getActivity().getApplicationContext(),
                new ArrayList<>(), rcvListEvent);
        adapterListEventNews.setOnItemClick((view, position, obj) -> {
            Intent intent = new Intent(getActivity(), AcEventNewsDetails.class);
            // The tapped item goes to the detail screen under the key KEY_EVENT_NEWS_OBJ, and that
            // screen has to read it with the same key.
            intent.putExtra("KEY_EVENT_NEWS_OBJ", obj);
            startActivity(intent);
        });
        adapterListEventNews.setOnLoadMoreListener(loadMoreEventListener);

        rcvListEvent.setAdapter(adapterListEventNews);
    }

    private void initializeDagger() {
        if(getActivity() != null) {
            ((HongoApp) (getActivity()).getApplication())
                    .getAppComponent()
                    .inject(this);
        }
    }

    private void initPresenter() {
        presenter.setView(this);
    }

    @Override
    public void showListEventLoading() {
        swipeListEvent.setRefreshing(true);
    }

    @Override
    public void hideListEventLoading() {
        swipeListEvent.setRefreshing(false);
    }

    @Override
    public void displayListEvent(List<EnEventNews> eventsList) {
        // Only a null list switches to the blank-data text. An empty list still shows the
        // RecyclerView, with no rows.
        if (eventsList == null) {
            rcvListEvent.setVisibility(View.GONE);
            tvBlankData.setVisibility(View.VISIBLE);
        } else {
            tvBlankData.setVisibility(View.GONE);
            rcvListEvent.setVisibility(View.VISIBLE);
            adapterListEventNews.updateData(eventsList);
            // A new first page may load more again.
            adapterListEventNews.setLoaded();
        }
    }

    @Override
    public void displayMoreListEvent(List<EnEventNews> moreEventList) {
        // Appends the next page after the existing rows. The presenter calls hideLoadMore first,
        // so the placeholder row is already gone by then.
        adapterListEventNews.addMore(moreEventList);
    }

    /**
     * Runs when the adapter asks for more rows, and does nothing when no further page exists.
     * Otherwise the null placeholder row goes in first, then the flag, then the request, so even a
     * quick failure finds the row to remove.
     */
    private AdapterListEventNews.OnLoadMoreListener loadMoreEventListener = () -> {
        if(presenter.canLoadMore()) {
            adapterListEventNews.addAtLast(null);
            loadingMore = true;
            presenter.loadMoreEvent();
        }
    };

    @Override
    public void hideLoadMore() {
        // The null check covers a call made before initDefaultViewData has built the adapter.
        // removeLastItem relies on the last row being the placeholder that the load-more listener
        // added.
        if(adapterListEventNews != null) {
            adapterListEventNews.removeLastItem();
            adapterListEventNews.setLoaded();
            loadingMore = false;
        }
    }
}
