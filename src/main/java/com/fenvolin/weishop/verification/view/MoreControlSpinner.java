package com.fenvolin.weishop.verification.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Spinner;

/**
 * Spinner that reports every item the user picks, also the one that is already selected.
 */
public class MoreControlSpinner extends Spinner {

    /**
     * With no listener set, picks are not reported.
     */
    private OnSpinnerItemClickedListener mListener;

    public MoreControlSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSpinnerItemClickedListener(OnSpinnerItemClickedListener listener) {
        mListener = listener;
    }

    /**
     * The drop-down calls this for the item that the user picks.
     */
    @Override
    public void setSelection(int position) {
        // Spinner's own onItemSelected fires only when the position changes; this reports every
        // call, also a repeat of the current position and calls made from code.
        super.setSelection(position);
        if (mListener != null) {
            mListener.onSpinnerItemClicked(position);
        }
    }

    public interface OnSpinnerItemClickedListener {
        void onSpinnerItemClicked(int position);
    }
}
