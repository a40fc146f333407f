package app.callback;

import android.view.View;

/**
 * The click listener that a binding sets on a view: it hands the click to the binding's
 * {@link Listener} together with the source id that tells the binding which view was clicked.
 */
public final class ClickHandler implements View.OnClickListener {

    final Listener mListener;
    final int mSourceId;

    public ClickHandler(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        mListener.onClick(view, mSourceId);
    }

    public interface Listener {
        void onClick(View view, int sourceId);
    }
}
