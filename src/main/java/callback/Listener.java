package callback;

import android.view.View;

/**
 * The click listener that a binding sets on a view: it hands the click to the binding's
 * {@link OnClickListener} together with the source id of the clicked view.
 */
public final class Listener implements View.OnClickListener {

    final OnClickListener mListener;
    final int mSourceId;

    public Listener(OnClickListener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        mListener.onCallbackClick(view, mSourceId);
    }

    public interface OnClickListener {
        void onCallbackClick(View view, int sourceId);
    }
}
