/*
 * A FrameLayout that stacks two children and animates a card-like turn about the Y axis between
 * them. currentSide is its only state: it is read after inflation to set which child is visible,
 * and it is toggled in the middle of each flip.
 */
package com.bralezo.nihongo.ui.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Shows one of its two children: the first is the front, the second the back. flipTheView turns
 * the view edge-on, swaps the side half way, turns it back and then tells the listener.
 */
public class EasyFlipView extends FrameLayout {
    private int flipDuration = 400;
    private FlipState currentSide = FlipState.FRONT_SIDE;
    private OnFlipListener onFlipListener;

    public EasyFlipView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children exist only once inflation ends, so visibility is first set here; the layout
        // needs at least two children, or getChildAt(1) returns null and the call throws.
        showCurrentSide();
    }

    public void setFlipDuration(int flipDuration) {
        this.flipDuration = flipDuration;
    }

    public void setOnFlipListener(OnFlipListener onFlipListener) {
        this.onFlipListener = onFlipListener;
    }

    public void flipTheView() {
        // Each half of the turn takes flipDuration / 2 in integer division, so 400 gives 200 + 200
        // and 401 also gives 200 + 200.
        animate().rotationY(90).setDuration(flipDuration / 2).withEndAction(() -> {
            currentSide = currentSide == FlipState.FRONT_SIDE ? FlipState.BACK_SIDE : FlipState.FRONT_SIDE;
            showCurrentSide();
            // Jumping to -90 makes the new side swing in from the opposite edge instead of the old
            // turn unwinding.
            setRotationY(-90);
            animate().rotationY(0).setDuration(flipDuration / 2).withEndAction(() -> {
                // The listener is read when the flip ends, so one set during the animation is
                // still called, with the side now shown.
                if (onFlipListener != null) onFlipListener.onViewFlipCompleted(this, currentSide);
            });
        });
    }

    private void showCurrentSide() {
        getChildAt(0).setVisibility(currentSide == FlipState.FRONT_SIDE ? VISIBLE : INVISIBLE);
        getChildAt(1).setVisibility(currentSide == FlipState.BACK_SIDE ? VISIBLE : INVISIBLE);
    }

    public enum FlipState {
        FRONT_SIDE, BACK_SIDE
    }

    public interface OnFlipListener {
        void onViewFlipCompleted(EasyFlipView easyFlipView, FlipState newCurrentSide);
    }
}
