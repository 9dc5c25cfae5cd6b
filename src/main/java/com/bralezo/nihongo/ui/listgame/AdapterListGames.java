/*
 * RecyclerView adapter that shows GameModel items as rows with a title and a description, and
 * passes a tapped row's item to an optional OnItemClick listener. The list given to it is held as
 * is and read by getItemCount, getItem and binding. updateData swaps that list and redraws every
 * row. Each ViewHolder is bound by ButterKnife, and its clickItem looks up the item at the
 * holder's current adapter position.
 */
package com.bralezo.nihongo.ui.listgame;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bralezo.nihongo.R;
import com.bralezo.nihongo.data.api.model.GameModel;

import java.util.List;

public class AdapterListGames extends RecyclerView.Adapter<AdapterListGames.ViewHolder> {

    /**
     * Must not be null, since getItemCount calls size() on it.
     */
    private List<GameModel> data;
    private Context context;
    private OnItemClick onItemClick;

    public interface OnItemClick {
        void onClick(GameModel item);
    }

    AdapterListGames(List<GameModel> data) {
        this.data = data;
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_game_list, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(AdapterListGames.ViewHolder holder, int position) {
        GameModel item = getItem(position);
        // A null entry leaves a recycled row showing whatever text it last held.
        if (item != null){
            holder.tvName.setText(item.getTitle());
            holder.tvDescription.setText(item.getDescription());
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public GameModel getItem(int position) {
        return data.get(position);
    }

    void updateData(List<GameModel> data) {
        this.data = data;
        // notifyDataSetChanged redraws all rows, because the adapter does not compare the old list
        // with the new one.
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvName) TextView tvName;
        @BindView(R.id.tvDescription) TextView tvDescription;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.layoutItemGame)
        void clickItem(){
            // With no listener set, taps are ignored.
            if(onItemClick != null){
                onItemClick.onClick(getItem(getAdapterPosition()));
            }
        }
    }
}
