/*
 * Turns raw touches on a RecyclerView into item clicks: each event is matched to the row under it
 * and fed to a GestureDetector, and the listener is called only when the detector reports a
 * finished single tap.
 */
package com.bralezo.nihongo.ui.statisticdetail;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Reports a single tap on a row of the RecyclerView with the row's adapter position. The touch is
 * not consumed, so the rows still get it.
 */
public class OnItemTouchListener implements RecyclerView.OnItemTouchListener {
    private final OnItemClickListener mListener;
    private final GestureDetector mGestureDetector;

    public OnItemTouchListener(Context context, OnItemClickListener listener) {
        mListener = listener;
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Returning true here makes the detector report true for the up event of a single
                // tap, which is the only event that leads to a click; for other events it reports
                // false.
                return true;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        View child = rv.findChildViewUnder(e.getX(), e.getY());
        // child is null when the touch lands between rows or outside them, and then no event
        // reaches the detector.
        if (child != null && mGestureDetector.onTouchEvent(e)) {
            int position = rv.getChildAdapterPosition(child);
            // NO_POSITION means the row no longer maps to an adapter item, e.g. right after a
            // removal, so no click is reported.
            if (position != RecyclerView.NO_POSITION) mListener.onItemClick(child, position);
        }
        // false leaves the whole gesture with the RecyclerView and its rows, so scrolling and the
        // rows' own touch handling go on as usual.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
