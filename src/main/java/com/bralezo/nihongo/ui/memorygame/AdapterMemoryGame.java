/*
 * Runs a card-matching memory game over a grid of ObjImageSound items. Each cell shows its image
 * on the back of an EasyFlipView, and a tap flips the cell. The click listener set in
 * onBindViewHolder keeps all game state in adapter fields: the two picked positions, a click
 * count, flags that block taps while flips animate, and the number of pairs left. Two picks with
 * equal values are marked state 2 and stay open; unequal picks flip back after 500 ms. Progress
 * goes out through OnCallBackData codes: 1 for start, 2 for a match, 3 when all pairs are matched,
 * 4 for a mismatch.
 */
package com.bralezo.nihongo.ui.memorygame;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bralezo.nihongo.R;
import com.bralezo.nihongo.object.memorygame.ObjImageSound;
import com.bralezo.nihongo.ui.common.EasyFlipView;

import java.util.ArrayList;
import java.util.List;

public class AdapterMemoryGame extends RecyclerView.Adapter<AdapterMemoryGame.ImagePartHolder> {
    private List<ObjImageSound> listImageQuizt;
    private OnCallBackData oncallback;
    private Context context;
    EasyFlipView flipView1;
    /**
     * position1 and position2 are the adapter positions of the first and second open cards, or
     * null when none is open. countCorrect is the number of pairs not yet matched.
     */
    private Integer position1 = null, position2 = null, countCorrect;
    private Boolean isRun = false;
    /**
     * countClick is 1 after the first pick and 2 after the second. It goes back to 0 when a pair
     * matches or the cards are closed.
     */
    private Integer countClick = 0;
    final Handler handler = new Handler();
    /**
     * Once gameOver(true) sets this, every tap is ignored. updateDataList does not reset it, but
     * the fragment builds a new adapter for each round.
     */
    boolean isGameOver = false;
    /**
     * A tap is handled only when one_1_Img is true, or when one_21_Img and one_22_Img are both
     * true. Each handled tap clears all three flags, and flip listeners set them back when an
     * animation ends, so taps made during a flip are dropped.
     */
    boolean one_1_Img = true;
    boolean one_21_Img = false;
    boolean one_22_Img = false;
    /**
     * isStart makes the first tap of a round send code 1 just once. updateDataList resets it.
     */
    boolean isStart;
    /**
     * stypeClick tells the flip listeners which flag to restore. A value of 1 restores one_1_Img.
     * A value of 2, set on a mismatch, makes them fill one_21_Img and one_22_Img instead.
     */
    Integer stypeClick = 0;


    public AdapterMemoryGame(Context context) {
        this.context = context;
        isStart = false;
        isGameOver = false;
    }

    public void setOncallback(OnCallBackData oncallback) {
        this.oncallback = oncallback;
    }

    @Override
    public ImagePartHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_memory_game,parent,false);
        return new ImagePartHolder(view);
    }

    @Override
    public void onBindViewHolder(final AdapterMemoryGame.ImagePartHolder holder, final int position) {
        final ObjImageSound item = getItem(position);
        if (item != null){
            // hiện ảnh nền của ô
            Glide.with(context).load(item.getImageUrl()).into(holder.llParentBack);
            // The listener captures this holder's flip view and the bound position, and it
            // replaces any listener left on a recycled holder.
            holder.flipView.setOnClickListener(v -> {
                if (!isGameOver) {
                    //  call back xử lý start game
                    if (!isStart) {
                        oncallback.onBack(1);
                        isStart = true;
                    }
                    if (one_1_Img || (one_21_Img&& one_22_Img)) {
                        // 2 = ô đã ghép đúng
                        if (item.getState() != 2) {
                            one_1_Img = false;
                            one_21_Img = false;
                            one_22_Img = false;
                            // xử lý khi nhấn 2 lần sẽ tự tắt View đang sáng
                            if (position1!=null&&position1==position) {
                                handler.postDelayed(() -> closeImage(holder.flipView), 300);
                            } else
                                {
                                    // With no card open, this tap becomes the first pick.
                                    if (position1 == null && position2 == null) {
                                        position1 = position;
                                        countClick = 1;
                                        isRun = true;
                                    } else {
                                        if (position1==position) {
                                            isRun = false;
                                        } else {                               //  tồn tại 1
                                            isRun = true;
                                            position2 = position;
                                            countClick = 2;
                                        }
                                    }
                                    if (isRun) {
                                        if (countClick == 1) {
                                            stypeClick = 1;
                                            flipView1 = holder.flipView;
                                            flipView1.setFlipDuration(300);
                                            flipView1.flipTheView();
                                            // When the opening flip ends, stypeClick is still 1,
                                            // so one_1_Img is set and taps are accepted again.
                                            flipView1.setOnFlipListener((easyFlipView, newCurrentSide) -> {
                                                if (stypeClick == 1) {
                                                    one_1_Img = true;
                                                } else {
                                                    one_21_Img = true;
                                                }
                                            });
                                        } else {
                                            // stypeClick is 1 while the second card opens. On a
                                            // mismatch it is changed to 2 just below, before the
                                            // flip ends.
                                            stypeClick = 1;
                                            holder.flipView.setFlipDuration(300);
                                            holder.flipView.flipTheView();
                                            holder.flipView.setOnFlipListener((easyFlipView, newCurrentSide) -> {
                                                if (stypeClick == 1) {
                                                    one_1_Img = true;
                                                } else {
                                                    one_22_Img = true;
                                                }
                                            });
                                            // Two cards pair up when their getValue results are
                                            // equal.
                                            if (listImageQuizt.get(position1).getValue().equals(listImageQuizt.get(position2).getValue())) {
                                                listImageQuizt.get(position1).setState(2);
                                                listImageQuizt.get(position2).setState(2);
                                                position1 = null;
                                                position2 = null;
                                                countClick = 0;
                                                // Setting all three flags at once lets taps resume
                                                // on a match without waiting for the flip to finish.
                                                one_1_Img = true;
                                                one_21_Img = true;
                                                one_22_Img = true;
                                                // Worked example: 16 items give countCorrect 8. Each
                                                // match subtracts one, and the eighth match reaches
                                                // 0 and sends code 3.
                                                countCorrect--;

                                                if (countCorrect == 0) {
                                                    // The 500 ms delay lets the last card finish
                                                    // flipping before the end of the game is reported.
                                                    handler.postDelayed(() -> oncallback.onBack(3), 500);
                                                } else {
                                                    oncallback.onBack(2);
                                                }

                                            } else {
                                                // sai
                                                oncallback.onBack(4);
                                                stypeClick = 2;
                                                // After 500 ms both cards flip back and the picks
                                                // are cleared. Because stypeClick is now 2, taps
                                                // resume only once the listeners have set both
                                                // one_21_Img and one_22_Img.
                                                handler.postDelayed(() -> closeTwoImg(flipView1, holder.flipView), 500);
                                            }
                                        }
                                    }
                                }
                        }
                    }

                }
            });
        }
    }

    /**
     * Holds the flip view and back image of one grid cell, bound by ButterKnife from the inflated
     * item_memory_game view.
     */
    public class ImagePartHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.flipView)
        EasyFlipView flipView;
        @BindView(R.id.llParent_back)
        AppCompatImageView llParentBack;

        public ImagePartHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    // tác động game Over
    public void gameOver(boolean isGameOver) {
        this.isGameOver = isGameOver;
    }

    // đóng chọn lại
    public void closeTwoImg(EasyFlipView flipView1, EasyFlipView flipView2) {
        position1 = null;
        position2 = null;
        countClick = 0;
        flipView1.flipTheView();
        flipView2.flipTheView();
    }

    //đóng chọn lại
    public void closeImage(EasyFlipView flipView1) {
        position1 = null;
        position2 = null;
        countClick = 0;
        flipView1.setOnFlipListener((easyFlipView, newCurrentSide) -> {
            if (stypeClick == 1) {
                one_1_Img = true;
            } else {
                one_21_Img = true;
            }
        });
        flipView1.setFlipDuration(200);
        flipView1.flipTheView();
    }


    public ObjImageSound getItem(int position) {
        // Out-of-range positions return null, and onBindViewHolder then leaves that cell without
        // an image or listener.
        if (position >= 0 && position < getItemCount()) {
            return listImageQuizt.get(position);
        } else {
            return null;
        }
    }

    @Override
    public int getItemCount() {
        return listImageQuizt == null ? 0 : listImageQuizt.size();
    }

    public interface OnCallBackData {
        void onBack(final Integer code);
    }

    /**
     * Stores the caller's list itself, not a copy, so setState on a match changes the caller's
     * objects.
     */
    public void updateDataList(List<ObjImageSound> listImageQuizt) {
        this.listImageQuizt = new ArrayList<>();
        this.listImageQuizt = listImageQuizt;
        // Integer division gives the number of pairs. For example, 16 items give 8 and 15 items
        // give 7.
        countCorrect = this.listImageQuizt.size() / 2;
        // Resetting isStart makes the next first tap start the timer again. isGameOver is left
        // unchanged here.
        isStart = false;
        notifyDataSetChanged();
    }



}
