/*
 * Shows the picture grid of a sound-to-picture matching game and judges each tap against the sound
 * the player last chose. The sound list calls changerSound with the playing sound's position and
 * value, which arms one guess. A tap on a picture with the same value marks it state -1, greys it
 * and reports status 1 when no correct pictures remain, otherwise 0, while a mismatch reports 2.
 * updateDataList must run before a match is judged, since the counter it sets is null until then.
 */
package com.bralezo.nihongo.ui.picturegame;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bralezo.nihongo.R;
import com.bralezo.nihongo.object.memorygame.ObjImageSound;

import java.util.List;

public class AdapterPictureGame extends RecyclerView.Adapter<AdapterPictureGame.ImagePartHolder> {
    private Context context;
    private List<ObjImageSound> listImageQuizt;
    /**
     * Set by changerSound; the click handler checks only positionSoundRun, and null there means no
     * sound is armed, so taps just show an error toast.
     */
    private Integer positionSoundRun = null;
    private Integer valueSoundChose = null;
    private float scale;
    /**
     * Correct pictures still to find; with a list of 4, the fourth match takes it from 1 to 0 and
     * reports status 1 instead of 0.
     */
    private Integer sizeCorect;
    /**
     * True once the armed sound has been matched, blocking further picks until changerSound or
     * scrollSound clears it.
     */
    private Boolean isChoose = false;
    private Integer isStart = 0;
    private OnItemClick onItemClick;
    private Boolean isGameOver = false;

    public AdapterPictureGame(Context context, List<ObjImageSound> listImageQuizt, float scale) {
        this.context = context;
        this.listImageQuizt = listImageQuizt;
        this.scale = scale;
        this.isGameOver = false;
    }

    public interface OnItemClick {
        // status: 0 = correct, 1 = last correct picture found, 2 = wrong picture
        void onClick(int position, int status);
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    @NonNull
    @Override
    public ImagePartHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_game_picture, parent, false);
        return new ImagePartHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ImagePartHolder holder, int position) {
        final ObjImageSound itemQuizt = getItem(position);
        Glide.with(context).load(itemQuizt.getImageUrl()).into(holder.imgItemPart);
        // Recycled holders may still carry a matched row's grey, disabled look, so a valid item
        // restores the enabled state and normal background here.
        if (itemQuizt != null) {
            holder.layoutItem.setEnabled(true);
            holder.viewDisable.setBackgroundResource(R.drawable.bg_item_picture_game);
        }
        holder.layoutItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isGameOver) {
                    if (!isChoose) {
                        if (positionSoundRun == null) {
                            Toast.makeText(context, R.string.error_picture_game, Toast.LENGTH_SHORT).show();
                        } else {
                            // The picture's value must equal the armed sound's value; the listener
                            // is always given positionSoundRun, the sound's position, not the
                            // tapped picture's.
                            if (valueSoundChose.equals(itemQuizt.getValue())) {
                                // State -1 marks the item as matched in the list this adapter
                                // shares with its caller.
                                listImageQuizt.get(position).setState(-1);
                                holder.viewDisable.setBackgroundColor(context.getResources().getColor(R.color.color_92a6a6a6));
                                holder.layoutItem.setEnabled(false);
                                isChoose = true;
                                sizeCorect--;
                                if (sizeCorect == 0) {
                                    onItemClick.onClick(positionSoundRun, 1);
                                } else {
                                    onItemClick.onClick(positionSoundRun, 0);
                                }

                            } else {
                                onItemClick.onClick(positionSoundRun, 2);
                                Toast.makeText(context, R.string.picture_game_miss, Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else {
                        Toast.makeText(context, R.string.picture_game_chose_audio_picture, Toast.LENGTH_SHORT).show();
                    }
                }

            }
        });
    }

    /**
     * Arms a new guess for the sound at positionSoundRun; clearing isChoose lets one more correct
     * pick count.
     */
    public void changerSound(Integer positionSoundRun, Integer valueSoundChose) {
        this.positionSoundRun = positionSoundRun;
        this.valueSoundChose = valueSoundChose;
        this.isChoose = false;
    }

    /**
     * Disarms any sound, so taps show the error toast until changerSound runs again.
     */
    public void scrollSound() {
        this.positionSoundRun = null;
        this.valueSoundChose = null;
        this.isChoose = false;
    }

    @Override
    public int getItemCount() {
        return listImageQuizt == null ? 0 : listImageQuizt.size();
    }

    public ObjImageSound getItem(int index) {
        if (index < 0 || index >= getItemCount()) return null;
        return listImageQuizt.get(index);
    }

    public class ImagePartHolder extends RecyclerView.ViewHolder {
        ConstraintLayout layoutItem;
        AppCompatImageView imgItemPart;
        AppCompatImageView viewDisable;

        public ImagePartHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Null is ignored and leaves the old round intact; otherwise the counter is set to the full
     * size of the new list and the armed sound position is cleared.
     */
    public void updateDataList(List<ObjImageSound> listQuizt) {
        if (listQuizt == null) {
            return;
        }
        this.listImageQuizt = listQuizt;
        this.sizeCorect = listQuizt.size();
        this.isGameOver = false;
        this.isChoose = false;
        this.positionSoundRun = null;
        notifyDataSetChanged();
    }

    /**
     * While true, every tap on a picture is ignored.
     */
    public void gameOver(boolean isGameOver) {
        this.isGameOver = isGameOver;

    }
}
