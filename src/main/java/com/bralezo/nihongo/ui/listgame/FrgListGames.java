/*
 * Fragment that lists the games for one menu id. newInstance stores the id in the arguments, and
 * onAttach injects the presenter and navigation manager and sets the toolbar title. initView
 * attaches the presenter, reads the id, builds the RecyclerView with an empty adapter and asks the
 * presenter to fetch games. The presenter calls back showLoadingView and disPlayListGame, which
 * switch between the progress bar, the list and the blank-data text so that only one is visible.
 * Tapping a row opens the game play screen for that game.
 */
package com.bralezo.nihongo.ui.listgame;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.bralezo.nihongo.HongoApp;
import com.bralezo.nihongo.R;
import com.bralezo.nihongo.data.api.model.GameModel;
import com.bralezo.nihongo.ui.base.BaseFragmentITM;
import com.bralezo.nihongo.ui.common.NavigationManager;
import com.bralezo.nihongo.ui.main.AcMain;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class FrgListGames extends BaseFragmentITM implements ListGamesPresenter.ListGamesView {

    @Inject ListGamesPresenter mPresenter;
    @Inject NavigationManager mNavigationManager;

    public static String ARG_MENU_ID = "ARG_MENU_ID";
    /**
     * Stays 0 when the arguments lack ARG_MENU_ID.
     */
    private int menuId;

    private AdapterListGames adapterListGames;

    @BindView(R.id.rcvListGame) RecyclerView rcvListGame;
    @BindView(R.id.tvBlankData) TextView tvBlankData;
    @BindView(R.id.prgLoadingView) ProgressBar prgLoadingView;

    public static Fragment newInstance(int menuId) {
        Fragment fragment = new FrgListGames();
        Bundle args = new Bundle();
        args.putInt(ARG_MENU_ID, menuId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection happens in onAttach, the first fragment lifecycle callback, so the injected
        // fields are set before the later callbacks use them.
        initDagger();
        setToolbarTitle();
    }

    private void setToolbarTitle() {
        try{
            // The title is set only when the host is AcMain, and any exception is logged rather
            // than thrown.
            if(getActivity() instanceof AcMain){
                ((AcMain)getActivity()).setToolbarTitle(R.string.title_gaming);
            }
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    private void initDagger() {
        ((HongoApp)getActivity().getApplication()).getAppComponent().inject(this);
    }

    @Override
    public void initView() {
        // The view must be set on the presenter and the menu id read before doDefaultAction,
        // because fetchGameList does nothing without an attached view.
        initPresenter();
        getArgumentsData();
        initDefaultViews();
        doDefaultAction();
    }

    private void initDefaultViews() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rcvListGame.setLayoutManager(linearLayoutManager);
        adapterListGames = new AdapterListGames(new ArrayList<>());
        // menuId is read when a row is tapped and passed along with the item's type and game id.
        adapterListGames.setOnItemClick(item -> mNavigationManager.startGamePlayScreen(getActivity(), menuId, item.getType(), item.getGameId()));
        rcvListGame.setAdapter(adapterListGames);
    }

    private void getArgumentsData() {
        Bundle bundle = getArguments();
        if(bundle != null && bundle.containsKey(ARG_MENU_ID)){
            menuId = bundle.getInt(ARG_MENU_ID);
        }
    }

    private void doDefaultAction() {
        mPresenter.fetchGameList(menuId);
    }

    private void initPresenter() {
        mPresenter.setView(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mPresenter.onDetach();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frg_list_game;
    }

    @Override
    public void showLoadingView() {
        tvBlankData.setVisibility(View.GONE);
        rcvListGame.setVisibility(View.GONE);
        prgLoadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void disPlayListGame(List<GameModel> data) {
        prgLoadingView.setVisibility(View.GONE);
        // A null or empty result shows the blank-data text instead of the list and leaves the
        // adapter's old rows in place.
        if(data != null && data.size() > 0){
            tvBlankData.setVisibility(View.GONE);
            rcvListGame.setVisibility(View.VISIBLE);
            adapterListGames.updateData(data);
        } else {
            tvBlankData.setVisibility(View.VISIBLE);
            rcvListGame.setVisibility(View.GONE);
        }
    }
}
