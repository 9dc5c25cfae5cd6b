/*
 * Shows flash card details in a RecyclerView, one row per ObjCardItems, each a flippable card with
 * front and back images, a sound button and a remembered toggle. Binding loads both images with
 * Glide and attaches the click handlers. Tapping a card either pauses audio still playing or flips
 * the card, hiding its control bar until the flip ends. Sound goes through one SimpleExoPlayer
 * supplied by the caller: playMedia builds a new media source per request and swaps in a fresh
 * error listener. Toggling remembered updates the item's flag and reports +1 or -1 with the item
 * id through OnItemSoundClick, which must be set before such a tap.
 */
package com.bralezo.nihongo.ui.flashcard;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.upstream.DataSource;
import com.bralezo.nihongo.R;
import com.bralezo.nihongo.object.flsahcard.detail.ObjCardItems;
import com.bralezo.nihongo.ui.common.EasyFlipView;

import java.util.List;

import timber.log.Timber;

public class AdapterFlashCardDetails extends RecyclerView.Adapter<AdapterFlashCardDetails.ImagePartHolder> {
    private List<ObjCardItems> listImageQuizt;
    private MediaSource mediaSource;
    private SimpleExoPlayer player;
    private Context context;
    private DataSource.Factory dataSourceFactory;
    private ExtractorsFactory extractorsFactory;
    private OnItemSoundClick onItemSoundClick;
    /**
     * Control bar of the card most recently flipped; the flip listener makes it visible again.
     */
    private LinearLayout lnControl;
    private EasyFlipView fvDetailFlashCard;
    /**
     * Listener that playMedia last registered on the player, kept so that the next call can remove
     * it first and leave one listener from this adapter attached.
     */
    private Player.EventListener playerListener;

    /**
     * A null list is allowed; getItemCount then reports zero rows until updateDataList supplies
     * one.
     */
    AdapterFlashCardDetails(Context context, List<ObjCardItems> listImageQuizt, SimpleExoPlayer player, MediaSource mediaSource, DataSource.Factory dataSourceFactory, ExtractorsFactory extractorsFactory) {
        this.context = context;
        this.listImageQuizt = listImageQuizt;
        this.player = player;
        this.dataSourceFactory = dataSourceFactory;
        this.extractorsFactory = extractorsFactory;
    }

    void setOnItemSoundClick(OnItemSoundClick onItemSoundClick) {
        this.onItemSoundClick = onItemSoundClick;
    }

    @Override
    public ImagePartHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_flash_card_detail, parent, false);
        return new ImagePartHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ImagePartHolder holder, final int position) {
        Timber.i("Bind item: %s", String.valueOf(position));
        // getItem returns null for an out-of-range position, and nothing is bound in that case.
        final ObjCardItems item = getItem(position);
        if (item != null) {
            Glide.with(context).load(item.getContent()).into(holder.llParent);
            Glide.with(context).load(item.getImg_back_side()).into(holder.llParentBack);
            holder.img_playmp3.setOnClickListener(view -> playMedia(item.getFile_sound()));
            holder.itemPicture.setOnClickListener(view -> {
                // A tap while audio is playing (play-when-ready set and state not ENDED) only
                // pauses it. A tap when the player is idle or the clip has ended flips the card.
                if (player != null && player.getPlayWhenReady() && player.getPlaybackState() != Player.STATE_ENDED) {
                    player.setPlayWhenReady(false);
                } else {
                    lnControl = holder.lnControl;
                    // The bar stays hidden during the animation, and the flip listener shows it
                    // again once either side has been reached.
                    lnControl.setVisibility(View.INVISIBLE);
                    fvDetailFlashCard = holder.flipView;
                    fvDetailFlashCard.setOnFlipListener((easyFlipView, newCurrentSide) -> {
                        if (lnControl != null) {
                            lnControl.setVisibility(View.VISIBLE);
                        }
                    });
                    // The flip animation lasts 600 ms.
                    fvDetailFlashCard.setFlipDuration(600);
                    fvDetailFlashCard.flipTheView();
                }
            });

            // The label is set from the stored flag on every bind, so a recycled row shows this
            // item's state and not the previous one's.
            if (item.getRemember()) {
                holder.btRememberCard.setText(context.getString(R.string.flash_card_marked));
            } else {
                holder.btRememberCard.setText(context.getString(R.string.flash_card_not_marked));
            }

            holder.btRememberCard.setOnClickListener(view -> {
                // Example: for a card not yet remembered, a tap sets the marked label, reports
                // onClick(1, id) and stores true on the list entry at this position. Unmarking
                // reports -1 instead.
                if (item.getRemember()) {
                    holder.btRememberCard.setText(context.getString(R.string.flash_card_not_marked));
                    onItemSoundClick.onClick(-1, item.getId());
                    listImageQuizt.get(position).setRemember(false);
                } else {
                    holder.btRememberCard.setText(context.getString(R.string.flash_card_marked));
                    onItemSoundClick.onClick(1, item.getId());
                    listImageQuizt.get(position).setRemember(true);
                }

            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, which also makes getItem return null for every position.
        if (listImageQuizt == null) {
            return 0;
        }
        return listImageQuizt.size();
    }

    public ObjCardItems getItem(int position) {
        // With 3 items, positions 0 to 2 return an item, and -1 or 3 returns null.
        if (position < 0 || position >= getItemCount()) {
            return null;
        }
        return listImageQuizt.get(position);
    }

    private void playMedia(String path) {
        Timber.d("Play source: %s", path);

        // Each call builds a new source from the stored factories, with the path turned into a Uri
        // by Uri.parse.
        mediaSource = new ExtractorMediaSource.Factory(dataSourceFactory)
                .setExtractorsFactory(extractorsFactory)
                .createMediaSource(Uri.parse(path));
        // Resetting position and state drops any clip already loaded, so the new one plays from
        // its start once it has buffered.
        player.prepare(mediaSource, true, true);
        player.setPlayWhenReady(true);
        // Removing the old listener stops listeners piling up on the shared player, so one error
        // shows one toast.
        if (playerListener != null) {
            player.removeListener(playerListener);
        }
        playerListener = new Player.EventListener() {
            @Override
            public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {

            }

            @Override
            public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

            }

            @Override
            public void onLoadingChanged(boolean isLoading) {
                Timber.d("Play source - loading change: %s", isLoading);
            }

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {

            }

            @Override
            public void onRepeatModeChanged(int repeatMode) {

            }

            @Override
            public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {
                // Any playback error stops playback and shows the no-network message.
                player.setPlayWhenReady(false);
                Toast.makeText(context, R.string.no_network, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onPositionDiscontinuity(int reason) {

            }

            @Override
            public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

            }

            @Override
            public void onSeekProcessed() {

            }
        };
        player.addListener(playerListener);
    }

    /**
     * Row views are bound by ButterKnife in the constructor from the item_flash_card_detail
     * layout.
     */
    class ImagePartHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_picture)
        CardView itemPicture;
        @BindView(R.id.flipView)
        EasyFlipView flipView;
        @BindView(R.id.btRememberCard)
        TextView btRememberCard;
        @BindView(R.id.llParent_back)
        AppCompatImageView llParentBack;
        @BindView(R.id.llParent)
        AppCompatImageView llParent;
        @BindView(R.id.img_playmp3)
        AppCompatImageView img_playmp3;
        @BindView(R.id.lnControl)
        LinearLayout lnControl;

        ImagePartHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Replaces the list and redraws every row. Does nothing for a null list.
     */
    void updateDataList(List<ObjCardItems> listImageQuizt) {
        if (listImageQuizt == null) {
            return;
        }
        this.listImageQuizt = listImageQuizt;
        notifyDataSetChanged();
    }

    void playItemSound(int position) {
        Timber.i("Init play item %s", position);
        // Plays only when a player was supplied; position must be in range, because getItem
        // returns null otherwise.
        if (player != null) {
            playMedia(getItem(position).getFile_sound());
        }
    }

    /**
     * marked is 1 when a card becomes remembered and -1 when it is unmarked; id is the card item's
     * id.
     */
    public interface OnItemSoundClick {
        void onClick(int marked, String id);
    }
}
