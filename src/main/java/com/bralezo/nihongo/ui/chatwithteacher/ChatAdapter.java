/*
 * Shows chat messages from a Firebase query in a RecyclerView and reports each shown message to
 * Firebase App Indexing. getItemViewType compares the message sender with the current participant
 * to choose the right-hand (own) layout or the left-hand layout. onCreateViewHolder inflates that
 * layout into a ChatTextViewHolder. onBindViewHolder fills the name, text and avatar, then indexes
 * text messages and logs a view action. mCurrentUser is read on every type lookup and every index
 * build, so it and its id must be non-null.
 */
package com.bralezo.nihongo.ui.chatwithteacher;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.google.firebase.appindexing.Action;
import com.google.firebase.appindexing.FirebaseAppIndex;
import com.google.firebase.appindexing.FirebaseUserActions;
import com.google.firebase.appindexing.Indexable;
import com.google.firebase.appindexing.builders.Indexables;
import com.google.firebase.appindexing.builders.PersonBuilder;
import com.bralezo.nihongo.R;

public class ChatAdapter extends FirebaseRecyclerAdapter<Message, RecyclerView.ViewHolder> {
    /**
     * Base for every URL built here; the message id is appended, plus a "/sender" or "/recipient"
     * suffix for the people in an index entry.
     */
    private static final String MESSAGE_URL = "http://friendlychat.firebase.google.com/message/";
    private static final String ANONYMOUS = "anonymous";

    /**
     * View type codes returned by getItemViewType and read back by onCreateViewHolder; any code
     * other than ITEM_TEXT_RIGHT falls through to the left layout.
     */
    private final int ITEM_TEXT_LEFT = 5;
    private final int ITEM_TEXT_RIGHT = 6;
    private Context mContext;
    private Participant mCurrentUser;

    public ChatAdapter(Context context, FirebaseRecyclerOptions<Message> options, Participant currentUser) {
        super(options);
        this.mContext = context;
        this.mCurrentUser = currentUser;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = null;
        // Both branches return the same holder type and differ only in layout, so onBindViewHolder
        // can treat every row alike.
        if (viewType == ITEM_TEXT_RIGHT) {
            view = inflater.inflate(R.layout.item_chat_text_right, parent, false);
            return new ChatTextViewHolder(view);
        } else {
            view = inflater.inflate(R.layout.item_chat_text_left, parent, false);
            return new ChatTextViewHolder(view);

        }
    }

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, int position, Message model) {
        // The name goes through normalName, so a missing name shows as an empty string; Glide
        // shows the default avatar while the photo loads and crops the result to a circle.
        if (holder instanceof ChatTextViewHolder) {
            ChatTextViewHolder viewHolder = (ChatTextViewHolder) holder;
            viewHolder.tvUserName.setText(normalName(model.getName()));
            viewHolder.txtMessage.setText(model.getText());
            Glide.with(mContext)
                    .load(model.getPhotoURL())
                    .placeholder(R.drawable.ic_avatar_default)
                    .apply(RequestOptions.circleCropTransform())
                    .into(viewHolder.imgAvatar);
        }

        // If the message is text, use indexing the message on Firebase
        if (model.getText() != null) {
            FirebaseAppIndex.getInstance().update(getMessageIndexable(model));
        }

        // Log a view action on Firebase
        FirebaseUserActions.getInstance().end(getMessageViewAction(model));
    }

    @Override
    public int getItemViewType(int position) {
        // Example: current id "u1" and message userId "u1" give ITEM_TEXT_RIGHT; a null userId
        // makes equals return false, giving ITEM_TEXT_LEFT.
        if (mCurrentUser.getId().equals(getItem(position).getUserId())) {
            return ITEM_TEXT_RIGHT;
        } else {
            return ITEM_TEXT_LEFT;
        }
    }

    private Action getMessageViewAction(Message message) {
        // A missing sender id falls back to ANONYMOUS, so the action object always has a key. The
        // URL comes from the message id: for example, id "m7" gives MESSAGE_URL followed by "m7".
        String senderKey = "";
        if (message.getUserId() == null) {
            senderKey = ANONYMOUS;
        } else {
            senderKey = message.getUserId();
        }
        return new Action.Builder(Action.Builder.VIEW_ACTION)
                .setObject(senderKey, MESSAGE_URL.concat(message.getId()))
                .setMetadata(new Action.Metadata.Builder().setUpload(false)).build();
    }

    /**
     * The sender is marked as self when its id matches the current participant's id, and the
     * recipient is always the current participant, by display name. The message text becomes the
     * entry's name. For example, id "m7" gives sender and recipient URLs ending in "m7/sender" and
     * "m7/recipient".
     */
    private Indexable getMessageIndexable(Message message) {
        PersonBuilder senderPerson;
        senderPerson = Indexables.personBuilder()
                .setIsSelf(mCurrentUser.getId().equals(message.getUserId()))
                .setName(normalName(message.getName()))
                .setUrl(MESSAGE_URL.concat(message.getId() + "/sender"));
        PersonBuilder recipientPerson;
        recipientPerson = Indexables.personBuilder()
                .setName(mCurrentUser.getDisplayName())
                .setUrl(MESSAGE_URL.concat(message.getId() + "/recipient"));

        Indexable messageToIndex = Indexables.messageBuilder()
                .setName(message.getText())
                .setUrl(MESSAGE_URL.concat(message.getId()))
                .setSender(senderPerson)
                .setRecipient(recipientPerson)
                .build();

        return messageToIndex;
    }
    /**
     * Maps both null and empty to "", so callers never pass a null name to setText or setName.
     */
    private String normalName(String name){
        return TextUtils.isEmpty(name)?"":name;
    }

    /**
     * Holder with separate name and message views for teacher and user; ButterKnife.bind sets its
     * fields from the item view.
     */
    public class MessageViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvMessageNameTeacher)
        TextView tvMessageNameTeacher;
        @BindView(R.id.tvMessageOfTeacher)
        TextView tvMessageOfTeacher;
        @BindView(R.id.tvMessageNameUser)
        TextView tvMessageNameUser;
        @BindView(R.id.tvMessageOfUser)
        TextView tvMessageOfUser;

        public MessageViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    // Holder for Chat Text
    class ChatTextViewHolder extends RecyclerView.ViewHolder {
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

        /**
         * Binding in the constructor means every holder has all five views set before
         * onBindViewHolder reads them.
         */
        ChatTextViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
