/*
 * Lists exam answers and highlights the row whose answer id equals userAnswerId. A click on a row
 * stores that row's id, redraws every row so the old highlight clears, and then notifies the
 * optional OnItemClick listener with the view, position and answer. The adapter holds the list
 * passed to its constructor and changes it in place, so updateListAnswerTest empties and refills
 * the caller's list.
 */
package com.bralezo.nihongo.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bralezo.nihongo.R;
import com.bralezo.nihongo.object.ObjAnswerExam;

import java.util.List;

public class AdapterListAnswerTest extends RecyclerView.Adapter<AdapterListAnswerTest.LessonHolder> {

    private Context mContext;
    private List<ObjAnswerExam> listAnswer;
    /**
     * -1 is the "nothing chosen" value, compared against each answer's id.
     */
    private int userAnswerId = -1;

    public AdapterListAnswerTest(Context mContext, List<ObjAnswerExam> mLessons) {
        this.mContext = mContext;
        this.listAnswer = mLessons;
    }

    private OnItemClick onItemClick;

    public OnItemClick getOnItemClick() {
        return onItemClick;
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    @Override
    public LessonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_answer_test, parent, false);
        return new LessonHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final LessonHolder holder, int position) {
        ObjAnswerExam objAnswer = getItem(position);
        if (objAnswer != null) {
            holder.tvAnswer.setText(objAnswer.getContent());
            // Both branches set colour and background because holders are recycled. With
            // userAnswerId 3 and ids 1, 2, 3, only the third row gets white text on the checked
            // background.
            if (userAnswerId == objAnswer.getAnswer_id()) {
                holder.tvAnswer.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                holder.layoutAnswer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.view_item_answer_checked));
            } else {
                holder.tvAnswer.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                holder.layoutAnswer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.view_item_answer_not_checked));
            }
        }
    }

    /**
     * Out-of-range positions, such as the -1 a detached holder reports, give null instead of
     * throwing.
     */
    public ObjAnswerExam getItem(int position) {
        if (position < 0 || position >= getItemCount()) {
            return null;
        }
        return this.listAnswer.get(position);
    }

    @Override
    public int getItemCount() {
        return this.listAnswer.size();
    }


    /**
     * Does not redraw the list, so the caller must trigger a refresh for the highlight to change.
     */
    public void setUserAnswer(int answerId) {
        this.userAnswerId = answerId;
    }

    public void updateListAnswerTest(int answerId, List<ObjAnswerExam> listAnswerUpdate) {
        // Clears the list object received in the constructor, not a copy.
        this.listAnswer.clear();
        this.listAnswer.addAll(listAnswerUpdate);
        this.userAnswerId = answerId;
        notifyDataSetChanged();
    }


    public class LessonHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvAnswer) TextView tvAnswer;
        @BindView(R.id.layoutAnswer) CardView layoutAnswer;

        public LessonHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.layoutAnswer)
        void itemOnclick() {
            // The full redraw is what removes the highlight from the previously chosen row.
            userAnswerId = getItem(getLayoutPosition()).getAnswer_id();
            notifyDataSetChanged();
            if (onItemClick != null) {
                onItemClick.onClick(itemView, getLayoutPosition(), getItem(getLayoutPosition()));
            }
        }
    }

    //listener when user click each item
    public interface OnItemClick {
        void onClick(View itemView, int position, ObjAnswerExam itemAnswer);
    }
}
