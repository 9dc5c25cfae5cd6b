/*
 * Lists the sounds of the picture game as play/pause buttons that share one ExoPlayer. A tap on an
 * item in state 0 loads its sound URL through ExoPlayerUtils, installs a callback that resets the
 * label when playback ends or fails, and tells the listener which sound was picked, its value and
 * whether this is the round's first pick. A tap while the player is set to play pauses it instead.
 * updateDisableSound sets matched sounds to state -1, which greys their buttons and makes them
 * ignore taps.
 */
package com.bralezo.nihongo.ui.picturegame;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.bralezo.nihongo.R;
import com.bralezo.nihongo.object.memorygame.ObjImageSound;
import com.bralezo.nihongo.utils.ExoPlayerUtils;

import java.util.List;

public class AdapterSoundPictureGame extends RecyclerView.Adapter<AdapterSoundPictureGame.ImagePartHolder> {
    /**
     * 0 until the first sound is played after a reset, then 1; it is passed to the listener before
     * it flips, so the first pick reports 0.
     */
    Integer isStart = 0;
    private Context context;
    private List<ObjImageSound> listImageQuizt;
    private OnItemSoundClick onItemSoundClick;
    private SimpleExoPlayer player;
    private boolean isGameOver = false;
    ExoPlayerUtils exoPlayerUtils;

    public interface OnItemSoundClick {
        void onClick(int position, int value, int isStart);
    }

    public AdapterSoundPictureGame(Context context, List<ObjImageSound> listImageQuizt, SimpleExoPlayer player, ExoPlayerUtils exoPlayerUtils) {
        this.context = context;
        this.listImageQuizt = listImageQuizt;
        this.player = player;
        this.exoPlayerUtils = exoPlayerUtils;
        this.isGameOver = false;


    }

    public void setOnItemSoundClick(OnItemSoundClick onItemSoundClick) {
        this.onItemSoundClick = onItemSoundClick;
    }

    @NonNull
    @Override
    public AdapterSoundPictureGame.ImagePartHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_game_sound_picture, parent, false);
        return new ImagePartHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ImagePartHolder holder, int position) {
        final ObjImageSound item = getItem(position);
        holder.btplay.setText(R.string.play);
        if (item != null) {
            // State -1 items get the disabled colour; others get the normal background, which a
            // recycled holder needs restored.
            if(item.getState() == -1){
                holder.btplay.setBackgroundColor(context.getResources().getColor(R.color.colorPrimaryDisable));
            }else{
                holder.btplay.setBackgroundResource(R.drawable.bg_button_radio_check);
            }
            holder.btplay.setOnClickListener(view -> {
                // Only state-0 items react, so matched (-1) items are ignored, as are all taps
                // after gameOver(true).
                if(item.getState() == 0 && !isGameOver){
                    // The player is shared, so while any sound plays or is set to play, a tap on
                    // any row pauses it rather than starting another sound.
                    if (player != null && player.getPlayWhenReady()) {
                        player.setPlayWhenReady(false);
                        holder.btplay.setText(R.string.play);
                    } else {
                        exoPlayerUtils.setDataSourcePlayer(item.getSoundUrl());
                        exoPlayerUtils.setOnclick((stateId, exoPlayerState) -> {
                            // stateId 1 carries a player state change; any other id is handled as
                            // a network failure, pausing playback with a toast.
                            if (stateId == 1) {
                                // playback ended
                                if (exoPlayerState == Player.STATE_ENDED) {
                                    player.setPlayWhenReady(false);
                                    holder.btplay.setText(R.string.play);
                                }
                            } else {
                                player.setPlayWhenReady(false);
                                holder.btplay.setText(R.string.play);
                                Toast.makeText(context, R.string.no_network, Toast.LENGTH_SHORT).show();
                            }
                        });
                        // The listener gets the position captured when this row was bound,
                        // together with the item's value.
                        onItemSoundClick.onClick(position, item.getValue(),isStart);
                        isStart = 1;
                        holder.btplay.setText(R.string.pause);
                    }
                }

            });
        }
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
        AppCompatButton btplay;

        public ImagePartHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Resets isStart so the first pick from the new list reports 0 again; a null list is ignored.
     */
    public void updateDataList(List<ObjImageSound> listQuizt) {
        if (listQuizt == null) {
            return;
        }
        this.listImageQuizt = listQuizt;
        this.isStart = 0;
        this.isGameOver = false;
        notifyDataSetChanged();
    }

    public void gameOver(boolean isGameOver) {
        this.isGameOver = isGameOver;

    }

    /**
     * Marks the item matched and rebinds all rows so its button greys out; position must lie
     * within the current list.
     */
    public void updateDisableSound(Integer position) {
        listImageQuizt.get(position).setState(-1);
        notifyDataSetChanged();
    }
}
