/*
 * Shows the grammar test entry screen, whose button asks the presenter to load game data.
 * goToGrammarGame, the view callback, opens AcGrammarTest and attaches the game data when it is
 * present. Injection and the presenter's view are set up in initView, and the view is detached
 * again in onDestroy.
 */
package com.bralezo.nihongo.ui.grammartest;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.OnClick;

import com.bralezo.nihongo.HongoApp;
import com.bralezo.nihongo.R;
import com.bralezo.nihongo.object.game.ObjDataGame;
import com.bralezo.nihongo.ui.base.BaseFragmentITM;
import com.bralezo.nihongo.ui.main.AcMain;

import java.util.Objects;

import javax.inject.Inject;

public class FrgGrammarTestWelcome extends BaseFragmentITM implements GrammarTestWelcomePresenter.GrammarTestWelcomeView {

    @Inject
    GrammarTestWelcomePresenter presenter;

    public static FrgGrammarTestWelcome newInstance(Bundle bundle) {
        FrgGrammarTestWelcome fragment = new FrgGrammarTestWelcome();
        if (bundle != null) fragment.setArguments(bundle);
        return fragment;
    }

    @OnClick(R.id.btGrammarTest)
    void onClickGrammarTest() {
        presenter.loadGameData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frg_grammar_test_welcome;
    }

    /**
     * Sets the title only when the fragment is attached to AcMain; other hosts keep their own
     * title.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof AcMain) {
            AcMain acMain = (AcMain) context;
            acMain.setToolbarTitle(R.string.grammar_test_title);
        }
    }

    /**
     * Injection runs before the presenter is given this view, since presenter is null until then.
     */
    @Override
    public void initView() {
        initDagger();
        intPresenterView();
    }

    private void intPresenterView() {
        presenter.setView(this);
    }

    private void initDagger() {
        HongoApp application = (HongoApp) Objects.requireNonNull(getActivity()).getApplication();
        if (application != null) {
            application.getAppComponent().inject(this);
        }
    }

    /**
     * Pairs with setView in initView, so the presenter's view link ends with the fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.onDetach();
    }

    /**
     * Game data travels under the same key that FrgDoGrammarTest reads from its arguments; with
     * null data, the activity starts without that extra.
     */
    @Override
    public void goToGrammarGame(ObjDataGame objDataGame) {
        Intent intent = new Intent(getActivity(), AcGrammarTest.class);
        if (objDataGame != null)
            intent.putExtra("KEY_DATA_GRAMMAR_GAME", objDataGame);
        startActivity(intent);
    }

}
