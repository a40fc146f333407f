package app.search3;

import android.view.View;

/**
 * The focus listener that a binding sets on a view: it hands focus changes to the binding's
 * {@link Listener} together with the source id that tells the binding which view it was.
 */
public final class FocusCallback implements View.OnFocusChangeListener {

    final Listener mListener;
    final int mSourceId;

    public FocusCallback(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        mListener.onFocusChange(mSourceId, hasFocus);
    }

    public interface Listener {
        void onFocusChange(int sourceId, boolean hasFocus);
    }
}
