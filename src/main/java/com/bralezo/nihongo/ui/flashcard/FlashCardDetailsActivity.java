/*
 * Shows the cards of one flash-card lesson as a horizontal, one-card-per-page carousel with sound,
 * and tracks how many cards the user has remembered. initView injects dependencies, reads the
 * lesson id and name from the launching intent, asks the presenter for the lesson, and builds one
 * ExoPlayer that the adapter uses for every card. When the presenter answers through
 * updateDetailFlashCard, the list is filled and the first card's sound plays. After that, each
 * settled scroll recomputes the current index, dims the arrow at whichever end is reached and
 * plays that card. The adapter's remember callback changes the remembered count and reports each
 * tap to the presenter.
 */
package com.bralezo.nihongo.ui.flashcard;

import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SnapHelper;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.bralezo.nihongo.HongoApp;
import com.bralezo.nihongo.R;
import com.bralezo.nihongo.object.flsahcard.detail.ObjCardItems;
import com.bralezo.nihongo.object.flsahcard.detail.ObjFlashCardDetailRoot;
import com.bralezo.nihongo.ui.base.BaseActivityITM;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.OnClick;

public class FlashCardDetailsActivity extends BaseActivityITM implements DetailFlashCardPresenter.updateView {
    @BindView(R.id.rcv_flash_card)
    RecyclerView rcvSoundPicture;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvNumOfRememberedCard)
    AppCompatTextView tvNumOfRememberedCard;
    @BindView(R.id.tvCountPlash)
    AppCompatTextView tvCountPlash;
    @BindView(R.id.img_back)
    AppCompatImageView img_back;
    @BindView(R.id.img_next)
    AppCompatImageView img_next;

    @Inject
    DetailFlashCardPresenter mPresenter;

    /**
     * This is the same list object the adapter is built with, and its size sets the bounds for the
     * arrows and the end-of-list checks.
     */
    private List<ObjCardItems> listCardItems;
    private AdapterFlashCardDetails flashCardAdapter;
    private SimpleExoPlayer player;
    private MediaSource mediaSource;
    private DataSource.Factory dataSourceFactory;
    private ExtractorsFactory extractorsFactory;
    private TrackSelection.Factory trackSelectionFactory;
    private BandwidthMeter bandwidthMeter;
    private TrackSelector trackSelector;
    private DefaultBandwidthMeter defaultBandwidthMeter;
    /**
     * This is the number printed after the slash by showCount, set from the list size in
     * updateDetailFlashCard.
     */
    private Integer totalCards;
    private String IDCard;
    private String IDName;
    /**
     * This is the remembered-card total: it starts at 0, is replaced by the server total and is
     * then moved by the remember callback, which keeps it at 0 or above.
     */
    private Integer count;
    /**
     * This is the zero-based index of the card last settled on, and both arrows step from it. It
     * starts at 0, so the back arrow does nothing before the first settled scroll.
     */
    private Integer position = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_flash_card_details;
    }

    @Override
    public void initView() {
        super.initView();
        // Injection comes first because initPresenter uses mPresenter. initPresenter comes before
        // initToolbar because it fills IDName, which becomes the toolbar title.
        initializeDagger();
        initPresenter();
        initToolbar();
        // The track selector and the data source factory each get their own bandwidth meter
        // instance.
        bandwidthMeter = new DefaultBandwidthMeter();
        extractorsFactory = new DefaultExtractorsFactory();
        trackSelectionFactory = new AdaptiveTrackSelection.Factory(bandwidthMeter);
        trackSelector = new DefaultTrackSelector(trackSelectionFactory);
        defaultBandwidthMeter = new DefaultBandwidthMeter();
        dataSourceFactory = new DefaultDataSourceFactory(this, Util.getUserAgent(this, "mediaPlayerSample"), defaultBandwidthMeter);
        // The screen has a single player, which is handed to the adapter and stopped on every
        // scroll-state change, so sounds from two cards never overlap.
        player = ExoPlayerFactory.newSimpleInstance(this, trackSelector);
        listCardItems = new ArrayList<>();
        LinearLayoutManager linearLayoutManager= new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL, false);
        flashCardAdapter = new AdapterFlashCardDetails(this, listCardItems, player, mediaSource, dataSourceFactory, extractorsFactory);
        flashCardAdapter.setOnItemSoundClick(onItemSoundClick);
        rcvSoundPicture.setAdapter(flashCardAdapter);
        // PagerSnapHelper makes each fling settle on exactly one card, which is why the first
        // visible position can stand for the current card.
        SnapHelper snapHelper = new PagerSnapHelper();
        rcvSoundPicture.setLayoutManager(linearLayoutManager);
        snapHelper.attachToRecyclerView(rcvSoundPicture);
        rcvSoundPicture.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any state change, including the start of a drag, halts the sound and rewinds it
                // to the beginning.
                player.setPlayWhenReady(false);
                player.stop();
                player.seekTo(0);
                // The index is recomputed only once scrolling has settled. With 5 cards, settling
                // on index 4 dims next (alpha 100 of 255) and lights back, index 0 does the
                // reverse, and indexes 1 to 3 light both. With a single card the last-card branch
                // wins.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                       position = getCurrentItem();
                    if (position == listCardItems.size() - 1) {
                        img_next.setImageAlpha( 100);
                        img_back.setImageAlpha(255);
                    } else if(position == 0){
                        img_next.setImageAlpha(255);
                        img_back.setImageAlpha( 100);
                    } else {
                        img_next.setImageAlpha( 255);
                        img_back.setImageAlpha(255);
                    }
                    // showCount takes a one-based number: index 2 shows "3/N" and plays the sound
                    // of item 2.
                    showCount(position+1);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        this.count = 0;
    }

    /**
     * This cast relies on the LinearLayoutManager set in initView.
     */
    private int getCurrentItem(){
        return ((LinearLayoutManager)rcvSoundPicture.getLayoutManager())
                .findFirstVisibleItemPosition();
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(IDName);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // It returns true for every item, so no menu selection is passed on to the superclass.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // The player is released on this path, including the toolbar's up arrow, and again in onDestroy.
        player.release();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        if (player != null) {
            player.release();
        }
        super.onDestroy();
    }

    private void initializeDagger() {
        ((HongoApp) getApplication()).getAppComponent().inject(this);
    }

    private void initPresenter() {
        // Without extras, IDCard and IDName stay null, and the presenter is still asked to load
        // with a null id.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            IDCard = bundle.getString("lesson_ID");
            IDName = bundle.getString("lesson_Name");
        }
        mPresenter.setView(this);
        mPresenter.loadDataDetail(IDCard);
    }

    @Override
    public void updateDetailFlashCard(ObjFlashCardDetailRoot objFlashCardDetailRoot) {
        // Items are appended to whatever the list already holds.
        listCardItems.addAll(objFlashCardDetailRoot.getData().getCard_items());
        flashCardAdapter.updateDataList(listCardItems);
        // totalCards must be set before showCount, which prints it as the "/N" part.
        this.totalCards = listCardItems.size();
        // The server's remembered total replaces the local count.
        this.count = objFlashCardDetailRoot.getData().getTotal_remember();
        tvNumOfRememberedCard.setText(String.format("%s %s", getString(R.string.flash_card_remember), String.valueOf(count)));
        this.img_back.setImageAlpha(100);
        this.img_next.setImageAlpha( 255);
        // Starting on the first card, this shows "1/N" and plays item 0.
        showCount(1);
    }

    @OnClick({R.id.img_back,
            R.id.img_next})
    void OnclickImg(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                // Both arrows step from position, which changes only when a scroll settles. A tap
                // during a smooth scroll therefore targets the neighbour of the previous card.
                if (position > 0 && rcvSoundPicture.getLayoutManager() != null) {
                    rcvSoundPicture.getLayoutManager().smoothScrollToPosition(rcvSoundPicture, new RecyclerView.State(), position - 1);
                }
                break;
            case R.id.img_next:
                if (position < listCardItems.size() - 1 && rcvSoundPicture.getLayoutManager() != null) {
                    rcvSoundPicture.getLayoutManager().smoothScrollToPosition(rcvSoundPicture, new RecyclerView.State(), position + 1);
                }
                break;
        }
    }

    private void showCount(Integer position) {
        // This local count shadows the field. The text is the one-based number over totalCards,
        // for example "2/10".
        String count = position + "/" + totalCards;
        tvCountPlash.setText(count);
        if (flashCardAdapter != null) {
            flashCardAdapter.playItemSound(position - 1);
        }
    }

    /**
     * rememberDelta is added to count, clamped at 0 (0 + -1 gives 0). Only 1 sends "true"; any other
     * value sends "false", even when the count was clamped.
     */
    private AdapterFlashCardDetails.OnItemSoundClick onItemSoundClick = (rememberDelta, cardItemId) -> {
        count = count + rememberDelta;
        if (count <= 0) {
            count = 0;
        }
        tvNumOfRememberedCard.setText(getString(R.string.flash_card_remember) + " " + String.valueOf(count));
        String isRemembered = "false";
        if(rememberDelta == 1){
            isRemembered = "true";
        }
        mPresenter.rememberPlashCard(IDCard, cardItemId, isRemembered);
    };
}
