/*
 * Hosts the grammar test screen. It reads an ObjDataGame from the launching intent, injects and
 * attaches a GrammarTestPresenter, sets up the toolbar, and places a FrgDoGrammarTest carrying
 * that data in the fragment container. Back presses go first to the visible FrgDoGrammarTest; only
 * if it does not consume them does the activity pop its back stack or finish.
 */
package com.bralezo.nihongo.ui.grammartest;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import butterknife.BindView;

import com.bralezo.nihongo.HongoApp;
import com.bralezo.nihongo.R;
import com.bralezo.nihongo.object.game.ObjDataGame;
import com.bralezo.nihongo.ui.base.BaseActivityITM;

import javax.inject.Inject;

import timber.log.Timber;

public class AcGrammarTest extends BaseActivityITM implements GrammarTestPresenter.GrammarTestView {
    @Inject
    GrammarTestPresenter presenter;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Filled by getBundleData from the KEY_DATA_GRAMMAR_GAME extra and left null when there are no
     * extras or that key is missing.
     */
    private ObjDataGame objGameData;

    @Override
    public void getBundleData() {
        super.getBundleData();
        Bundle bunde = getIntent().getExtras();
        if (bunde != null) {
            if (bunde.containsKey("KEY_DATA_GRAMMAR_GAME")) {
                objGameData = (ObjDataGame) bunde.get("KEY_DATA_GRAMMAR_GAME");
            }
        }
    }

    @Override
    public void initView() {
        super.initView();
        // Injection has to come before initPresenter, because presenter stays null until inject
        // assigns it.
        initialDagger();
        initPresenter();
        initToolbar();
        initDefaultViewData();
    }

    private void initPresenter() {
        presenter.setView(this);
    }

    private void initialDagger() {
        ((HongoApp) getApplication()).getAppComponent().inject(this);
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getString(R.string.grammar_test_title));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    public void setToolbar(String title) {
        if (getSupportActionBar() != null)
            getSupportActionBar().setTitle(title);
    }

    /**
     * Game data goes into the fragment bundle only when present, otherwise the fragment gets an
     * empty bundle. Because this first fragment is added to the back stack, the stack count
     * becomes 1, which onBackPressed reads as the last screen.
     */
    private void initDefaultViewData() {
        Bundle bundle = new Bundle();
        if (objGameData != null)
            bundle.putSerializable("KEY_DATA_GRAMMAR_GAME", objGameData);
        FrgDoGrammarTest frgDoGrammarTest = FrgDoGrammarTest.newInstance(bundle);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.fragment_container, frgDoGrammarTest);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.ac_grammar_test;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDetach();
    }

    /**
     * The up arrow goes through onBackPressed so it gets the same fragment-first handling, and
     * every other item is also reported as handled.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        Timber.i("Thindv - back stack count:" + getSupportFragmentManager().getBackStackEntryCount());
        boolean isHandled = false;
        Fragment currentFrg = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (currentFrg instanceof FrgDoGrammarTest) {
            Timber.i("On Back on Activity call to Do grammar test");
            isHandled = ((FrgDoGrammarTest) currentFrg).handleBackPress();
        }
        if (isHandled) {
            return;
        }
        // The first fragment's own transaction is on the back stack, so a count of 1 means only it
        // remains; popping it would leave an empty container, so the activity finishes instead.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            super.onBackPressed();
        } else {
            finish();
        }
    }
}
