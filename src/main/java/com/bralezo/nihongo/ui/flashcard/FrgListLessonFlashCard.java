/*
 * Lists the flash-card lessons of one menu and opens the detail screen for a tapped lesson.
 * initView injects the presenter and reads the menu id from the arguments. It asks the presenter
 * to load only when that id is present and not negative, then sets up the list.
 * updateListFlashCard hands the lessons to the adapter. The item callback passes the tapped
 * lesson's id and name to FlashCardDetailsActivity under the keys that activity reads.
 */
package com.bralezo.nihongo.ui.flashcard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.bralezo.nihongo.HongoApp;
import com.bralezo.nihongo.R;
import com.bralezo.nihongo.object.flsahcard.list.ObjFlashCardLensson;
import com.bralezo.nihongo.object.flsahcard.list.ObjListLessonFlashCardRoot;
import com.bralezo.nihongo.ui.base.BaseFragmentITM;
import com.bralezo.nihongo.ui.main.AcMain;
import com.bralezo.nihongo.ui.playgame.AcPlayGame;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import butterknife.BindView;

public class FrgListLessonFlashCard extends BaseFragmentITM implements ListLessonFashCardPresenter.updateView{
    @BindView(R.id.rv_list_lesson_flash_card)
    RecyclerView rv_list_lesson_flash_card;

    @Inject
    ListLessonFashCardPresenter mPresenter;

    private List<ObjFlashCardLensson> listObjFlashCardLensson;
    private AdapterListLessonFlashCard listLessonFlashCardAdapter;
    private Integer menuId;


    public static FrgListLessonFlashCard newInstance(){
        return new FrgListLessonFlashCard();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fr_list_lesson_flashcard;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both known host activities get the same title; any other host keeps its own title.
        if (context instanceof AcMain) {
            ((AcMain) context).setToolbarTitle(R.string.nav_flash_card);
        }  else if (context instanceof AcPlayGame) {
            ((AcPlayGame) context).setToolbarTitle(R.string.nav_flash_card);
        }
    }

    @Override
    public void initView() {
        initializeDagger();
        Bundle bundle = getArguments();
        // menuId stays null when the key is absent, and that stops initPresenter from loading
        // anything.
        if (bundle != null && bundle.containsKey("KEY_MENU_ID")) {
            this.menuId = bundle.getInt("KEY_MENU_ID");
        }
        initPresenter();
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rv_list_lesson_flash_card.setLayoutManager(layoutManager);
        this.listObjFlashCardLensson = new ArrayList<>();
        this.listLessonFlashCardAdapter = new AdapterListLessonFlashCard(listObjFlashCardLensson);
        rv_list_lesson_flash_card.setAdapter(listLessonFlashCardAdapter);
        listLessonFlashCardAdapter.setOnItemSoundClick(onItemSoundClick);
    }

    private void initializeDagger() {
        ((HongoApp) getActivity().getApplication()).getAppComponent().inject(this);
    }

    private void initPresenter() {
        mPresenter.setView(this);
        // A negative menu id is treated like a missing one, so no request is made.
        if(this.menuId != null && this.menuId >= 0){
            mPresenter.loadData(this.menuId);
        }
    }

    @Override
    public void updateListFlashCard(ObjListLessonFlashCardRoot objListLessonFlashCardRoot) {
        // The field now refers to the response's own list, which the tap callback indexes by
        // adapter position.
        this.listObjFlashCardLensson = objListLessonFlashCardRoot.getData().getFlash_card();
        listLessonFlashCardAdapter.addData(listObjFlashCardLensson);
    }

    /**
     * itemPosition is used directly as an index into listObjFlashCardLensson. The extras keys must
     * match the ones FlashCardDetailsActivity reads.
     */
    public AdapterListLessonFlashCard.OnItemSoundClick onItemSoundClick = itemPosition -> {
        Intent intent = new Intent(getActivity(), FlashCardDetailsActivity.class);
        intent.putExtra("lesson_ID", listObjFlashCardLensson.get(itemPosition).getId());
        intent.putExtra("lesson_Name", listObjFlashCardLensson.get(itemPosition).getName());
        startActivity(intent);
    };
}
