/*
 * Shows a plain list of messages in a RecyclerView, with the current user given as an id.
 * getItemViewType maps each position to a layout code, onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder fills the name, text and avatar for text rows. The list is kept by
 * reference, so changes made to it appear only after the caller notifies the adapter.
 */
package com.bralezo.nihongo.ui.chatwithteacher;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bralezo.nihongo.R;

import java.util.List;

public class ChatAdapterV3 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * ITEM is returned when getItem gives null, and it selects the generic item_chat layout with a
     * ChatViewHolder that has no fields.
     */
    private final int ITEM = 0;
    private final int ITEM_TEXT_LEFT = 5;
    private final int ITEM_TEXT_RIGHT = 6;
    private Context mContext;
    private String mCurrentUser;
    private List<Message> listData;

    public ChatAdapterV3(Context context, String currentUserId, List<Message> listMessages) {
        this.mContext = context;
        this.mCurrentUser = currentUserId;
        this.listData = listMessages;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        if (viewType == ITEM_TEXT_LEFT) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_text_left, parent, false);
            return new ChatTextViewHolder(view);
        }else  if (viewType == ITEM_TEXT_RIGHT) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_text_right, parent, false);
            return new ChatTextViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat, parent, false);
            return new ChatViewHolder(view);
        }

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Returns early on an empty list; rows whose message is null, or whose holder is a
        // ChatViewHolder, receive no data.
        if (listData.isEmpty()) return;
        Message message = getItem(position);
        if (message != null && holder instanceof ChatTextViewHolder) {
            ChatTextViewHolder viewHolderMessage = (ChatTextViewHolder) holder;
            // The name view shows the sender id, not a display name.
            viewHolderMessage.tvUserName.setText(message.getUserId());
            viewHolderMessage.txtMessage.setText(message.getText());
            Glide.with(mContext)
                    .load(message.getPhotoURL())
                    .apply(RequestOptions.circleCropTransform())
                    .into(viewHolderMessage.imgAvatar);
        }
    }

    @Override
    public int getItemViewType(int position) {
        Message message = getItem(position);
        if (message == null) {
            return ITEM;
        }
        // Messages whose sender id equals mCurrentUser use the left layout. For example, with
        // current id "u1", sender "u1" gives ITEM_TEXT_LEFT and sender "u2" gives ITEM_TEXT_RIGHT.
        if (message.getUserId().equals(mCurrentUser)) {
            return ITEM_TEXT_LEFT;
        } else {
            return ITEM_TEXT_RIGHT;
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return (listData != null) ? listData.size() : 0;
    }

    private Message getItem(int index) {
        // A negative index yields null, which getItemViewType turns into ITEM and onBindViewHolder
        // skips.
        if (index < 0 || index > getItemCount()) return null;
        return listData.get(index);
    }

    // Holder for Chat Text
    public class ChatTextViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvUserName)
        TextView tvUserName;
        @BindView(R.id.txtMessage)
        TextView txtMessage;
        @BindView(R.id.imgAvatar)
        ImageView imgAvatar;
        @BindView(R.id.prgLoading)
        ProgressBar prgLoading;
        @BindView(R.id.txtError)
        TextView txtError;

        ChatTextViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for the item_chat layout; it binds no fields.
     */
    public class ChatViewHolder extends RecyclerView.ViewHolder {
        ChatViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
