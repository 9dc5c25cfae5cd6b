// Stand-in for FirebaseUI Database's FirebaseRecyclerAdapter: while listening, keeps the query's children parsed,
// in key order, and tells the RecyclerView of each insert or change.
package com.firebase.ui.database;

import android.support.v7.widget.RecyclerView;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;

import java.util.ArrayList;
import java.util.List;

/**
 * Only added and changed children reach the list; FirebaseUI's adapter also applies removals and
 * moves and reports listener errors.
 */
public abstract class FirebaseRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH>
        implements ChildEventListener {
    private final FirebaseRecyclerOptions<T> options;
    private final List<String> keys = new ArrayList<>();
    private final List<T> items = new ArrayList<>();
    private boolean listening;

    public FirebaseRecyclerAdapter(FirebaseRecyclerOptions<T> options) {
        this.options = options;
    }

    public void startListening() {
        if (listening) return;
        listening = true;
        options.query.addChildEventListener(this);
    }

    public void stopListening() {
        if (!listening) return;
        listening = false;
        options.query.removeEventListener(this);
        keys.clear();
        items.clear();
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        onBindViewHolder(holder, position, getItem(position));
    }

    protected abstract void onBindViewHolder(VH holder, int position, T model);

    @Override
    public void onChildAdded(DataSnapshot snapshot, String previousChildName) {
        int index = previousChildName == null ? 0 : keys.indexOf(previousChildName) + 1;
        keys.add(index, snapshot.getKey());
        items.add(index, options.parser.parseSnapshot(snapshot));
        notifyItemInserted(index);
    }

    @Override
    public void onChildChanged(DataSnapshot snapshot, String previousChildName) {
        int index = keys.indexOf(snapshot.getKey());
        items.set(index, options.parser.parseSnapshot(snapshot));
        notifyItemChanged(index);
    }
}
