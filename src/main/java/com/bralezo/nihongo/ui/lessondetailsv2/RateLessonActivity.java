/*
 * Shows a screen where the user rates a lesson with stars and posts a text comment, and passes
 * both requests to RateLessonPresenter. getBundleData reads the lesson from the intent extras,
 * initView hands it to the presenter, and the lesson's current star figures fill the results text.
 * The submit button stays disabled until the rating bar changes. Back is ignored until either
 * request succeeds, and a tap on the outer container closes the screen.
 */
package com.bralezo.nihongo.ui.lessondetailsv2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bralezo.nihongo.HongoApp;
import com.bralezo.nihongo.R;
import com.bralezo.nihongo.data.api.model.EnLessonDetail;
import com.bralezo.nihongo.ui.base.BaseActivityITM;
import com.bralezo.nihongo.utils.KeyboardUtils;

import javax.inject.Inject;

public class RateLessonActivity extends BaseActivityITM implements RateLessonPresenter.RateLessonView{

    ConstraintLayout layoutContainer;
    TextView tvRateResults;
    RatingBar ratingBar;
    Button buttonSubmitRate;
    AppCompatEditText edtComment;
    private EnLessonDetail lessonDetail;

    /**
     * Set by either success callback; onBackPressed ignores back until then.
     */
    private boolean canBack = false;
    private boolean postedComment = false;
    private boolean postedRate = false;

    @Inject
    RateLessonPresenter presenter;

    /**
     * With isPostResult the caller gets a result under request code 5004; otherwise the screen
     * starts without one. A null bundle starts it with no lesson, and then both posts show
     * default_error.
     */
    public static void openNewActivity(Activity activity, Bundle bundle,boolean isPostResult) {
        Intent intent = new Intent(activity, RateLessonActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if (isPostResult){
            activity.startActivityForResult(intent, 5004);
        }
        else {
            activity.startActivity(intent);
        }

    }

    @Override
    public void getBundleData() {
        super.getBundleData();
        Bundle bundle = getIntent().getExtras();
        // Without this key lessonDetail stays null, and the presenter's post methods show an error
        // instead of sending.
        if (bundle != null && bundle.containsKey("KEY_LESSON_DETAILS_DATA")) {
            lessonDetail = (EnLessonDetail) bundle.get("KEY_LESSON_DETAILS_DATA");
        }
    }

    @Override
    public void initView() {
        super.initView();
        // initDagger must run before initPresenter, which dereferences the injected presenter.
        initDagger();
        initPresenter();
        initDefaultViewData();
        defaultAction();
    }

    @Override
    public void onBackPressed() {
        if (canBack){
            super.onBackPressed();
        }
    }

    private void initDagger(){
        ((HongoApp) getApplication()).getAppComponent().inject(this);
    }

    private void initPresenter(){
        presenter.setView(this);
        presenter.setLessonDetail(lessonDetail);
    }

    private void initDefaultViewData(){
        if (lessonDetail != null){
            String rate = lessonDetail.getStar();
            String totalRate = lessonDetail.getTotal_rate();
            // The format string receives star and total_rate exactly as they arrive, for example
            // "4.5" and "12".
            tvRateResults.setText(
                    String.format(getString(R.string.lesson_detail_rating_details),
                            rate, totalRate));
        }
        ratingBar.setIsIndicator(false);
        // Any change to the rating enables submit. The button starts disabled, so the user must
        // choose a rating first.
        ratingBar.setOnRatingBarChangeListener(
                (ratingBar1, v, b) -> buttonSubmitRate.setEnabled(true));
        buttonSubmitRate.setEnabled(false);
    }

    void onClickPostComment(){
        KeyboardUtils.hideSoftInput(this);
        String comment = edtComment.getText().toString();
        // Empty input is dropped with no request and no message.
        if (TextUtils.isEmpty(comment)){
            return;
        }
        presenter.postComment(comment);

    }

    void onclickSubmitRate(){
        KeyboardUtils.hideSoftInput(this);
        // After a successful rating, the submit button only closes the screen.
        if(postedRate){
            finish();
            return;
        }
        int rate = getRating();
        presenter.postRate(rate);
    }

    private int getRating(){
        // The cast truncates a fractional rating, so 3.5 stars becomes 3.
        return (int) ratingBar.getRating();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frg_rate_lesson;
    }

    private void defaultAction() {

    }

    void onClickLayoutContainer(){
        finish();
    }

    @Override
    public void postCommentSuccess() {
        // Clearing the text means a repeat tap sends nothing, because empty comments are skipped.
        edtComment.setText("");
        canBack = true;
        postedComment = true;
    }

    @Override
    public void postRateSuccess() {
        // Locking the bar stops further edits once the rating has been stored.
        ratingBar.setIsIndicator(true);
        canBack = true;
        postedRate = true;
    }

    /**
     * Closes the screen only when both a comment and a rating have succeeded.
     */
    private void checkPostOfUser(){
        if (postedComment && postedRate){
            finish();
        }
    }
}
