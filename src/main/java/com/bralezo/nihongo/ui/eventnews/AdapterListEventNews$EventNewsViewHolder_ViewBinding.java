/*
 * Binds a list row holder's title, image and card fields by id, and routes clicks on the card to
 * the holder's onClickItemEvent. The card view is also kept in a field of its own, because unbind
 * must remove its click listener after the holder's fields are already nulled. Binding throws when
 * a required id is missing or the view has the wrong type.
 */
package com.bralezo.nihongo.ui.eventnews;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralezo.nihongo.R;

public class AdapterListEventNews$EventNewsViewHolder_ViewBinding implements Unbinder {
    private AdapterListEventNews.EventNewsViewHolder target;

    private View cardItemEventNewsView;

    public AdapterListEventNews$EventNewsViewHolder_ViewBinding(final AdapterListEventNews.EventNewsViewHolder target,
                                                                View source) {
        this.target = target;

        target.tvEventTitle = Utils.findRequiredViewAsType(source, R.id.tvEventTitle, "field 'tvEventTitle'", TextView.class);
        target.imgEventNews = Utils.findRequiredViewAsType(source, R.id.imgEventNews, "field 'imgEventNews'", ImageView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.cardItemEventNews, "field 'cardItemEventNews' and method 'onClickItemEvent'");
        target.cardItemEventNews = Utils.castView(view, R.id.cardItemEventNews, "field 'cardItemEventNews'", CardView.class);
        cardItemEventNewsView = view;
        // The debouncing listener ignores further clicks until the main thread has handled the
        // first one, so a quick double tap calls onClickItemEvent only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickItemEvent();
            }
        });
    }

    @Override
    public void unbind() {
        AdapterListEventNews.EventNewsViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvEventTitle = null;
        target.imgEventNews = null;
        target.cardItemEventNews = null;

        // The listener captured the target, so it is removed here to stop clicks reaching a holder
        // that has been unbound.
        cardItemEventNewsView.setOnClickListener(null);
        cardItemEventNewsView = null;
    }
}
