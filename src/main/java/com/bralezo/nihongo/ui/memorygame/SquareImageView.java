/*
 * An image view whose measured height always equals its measured width, so the width the parent
 * grants decides its whole size.
 */
package com.bralezo.nihongo.ui.memorygame;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

public class SquareImageView extends AppCompatImageView {
    public SquareImageView(Context context) {
        super(context);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's measure runs first so that getMeasuredWidth reflects the width spec; the
        // height spec's result is then overridden, e.g. 300px wide gives 300x300.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int measuredWidth = getMeasuredWidth();

        //Snap to width
        setMeasuredDimension(measuredWidth, measuredWidth);
    }

}
