/*
 * Shows options whose look follows each item's state and keeps a single selected index in
 * itemSelected. Row clicks are not acted on here: the holder passes the adapter, item and position
 * to the OnItemClick listener. Selection changes only through the public methods.
 * setSelectedPosition marks an item as selected. clearSelection resets it, and correctSelection
 * removes it, and both of these return the index to -1. Every change redraws the whole list.
 */
package com.bralezo.nihongo.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bralezo.nihongo.R;
import com.bralezo.nihongo.object.ObjItemOption;

import java.util.List;

public class AdapterListOption extends RecyclerView.Adapter<AdapterListOption.ViewHolder> {
    private Context context;
    private List<ObjItemOption> listOption;
    /**
     * -1 means no option is selected.
     */
    private int itemSelected = -1; // handle one select per time

    public AdapterListOption(Context context, List<ObjItemOption> questions) {
        this.context = context;
        this.listOption = questions;
    }

    private OnItemClick onItemClick;

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_option, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        ObjItemOption itemOption = getItem(position);
        if (itemOption != null) {
            holder.tvOption.setText(itemOption.getValue());
            // state: 0 = default, 1 = selected, -1 = disabled
            switch (itemOption.getState()) {
                case 0:
                    holder.linItemOption.setSelected(false);
                    holder.linItemOption.setEnabled(true);
                    break;
                case 1:
                    holder.linItemOption.setSelected(true);
                    holder.linItemOption.setEnabled(true);
                    break;
                case -1:
                    holder.linItemOption.setSelected(false);
                    holder.linItemOption.setEnabled(false);
                    break;
                // Unknown states are drawn the same as the default state.
                default:
                    holder.linItemOption.setSelected(false);
                    holder.linItemOption.setEnabled(true);
                    break;
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return listOption == null ? 0 : this.listOption.size();
    }

    public ObjItemOption getItem(int position) {
        if (listOption == null || (position < 0 || position >= listOption.size())) {
            return null;
        }
        return this.listOption.get(position);
    }

    public void removePreviousSelectedItem() {
        // Resets only the item's state. itemSelected keeps its old value until setSelectedPosition
        // overwrites it.
        if (itemSelected >= 0) {
            listOption.get(itemSelected).setState(0);
            notifyDataSetChanged();
        }
    }

    public void setSelectedPosition(int itemPositionUserSelect) {
        this.itemSelected = itemPositionUserSelect;
        // The position must be inside the list, because there is no bounds check before get.
        this.listOption.get(itemSelected).setState(1);
        notifyDataSetChanged();
    }

    public ObjItemOption getSelectedItem() {
        if (itemSelected < 0 || itemSelected >= getItemCount()) {
            return null;
        } else {
            return listOption.get(itemSelected);
        }
    }

    public void clearSelection() {
        // Needs a current selection. With itemSelected at -1, get throws.
        this.listOption.get(itemSelected).setState(0);
        notifyDataSetChanged();
        itemSelected = -1;
    }

    public void correctSelection() {
        // Removing shifts later options down by one, so [A, B, C] with B selected becomes [A, C].
        this.listOption.remove(itemSelected);
        notifyDataSetChanged();
        itemSelected = -1;
    }


    public void updateListQuestion(List<ObjItemOption> mListQuestion) {
        // The stored index is not reset, so after the swap it points into the new list.
        listOption = mListQuestion;
        notifyDataSetChanged();
    }

    public void clearListData() {
        if(listOption ==null) return;
        // Empties the list object the adapter holds, which may be the caller's list.
        this.listOption.clear();
        notifyDataSetChanged();
        itemSelected = -1;
    }

    public void disableAllOption() {
        if(getItemCount()==0) return;
        for(int i=0; i<listOption.size(); i++){
            // Every option becomes -1 and renders disabled. itemSelected is left unchanged.
            listOption.get(i).setState(-1);
        }
        notifyDataSetChanged();
    }


    protected class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvOption) AppCompatTextView tvOption;
        @BindView(R.id.linItemOption) LinearLayout linItemOption;

        protected ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.linItemOption)
        void onClick() {
            if (onItemClick != null) {
                // getAdapterPosition can be -1 for a holder being removed, in which case the item
                // passed on is null.
                onItemClick.onClick(AdapterListOption.this, getItem(getAdapterPosition()), getAdapterPosition());
            }
        }
    }

    //listener when user click each item
    public interface OnItemClick {
        void onClick(AdapterListOption adapter, ObjItemOption itemOption, int position);
    }
}
