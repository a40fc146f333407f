// Stand-in for expandablelayout (net.cachapa.expandablelayout, not served here): a FrameLayout that
// shows its child at a fraction of its measured height (0 = collapsed and gone, 1 = expanded),
// animating between the two and reporting each step to an OnExpansionUpdateListener.
package net.cachapa.expandablelayout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;

/**
 * This stub does not override onSaveInstanceState or onRestoreInstanceState, so the expansion is
 * lost when the view is recreated; the library keeps it in its saved state.
 */
public class ExpandableLayout extends FrameLayout {

    public interface OnExpansionUpdateListener {
        /** @param expansionFraction 0 (collapsed) to 1 (expanded); @param state one of {@link State}. */
        void onExpansionUpdate(float expansionFraction, int state);
    }

    public interface State {
        int COLLAPSED = 0;
        int COLLAPSING = 1;
        int EXPANDING = 2;
        int EXPANDED = 3;
    }

    private int duration = 300;
    private float expansion;
    private int state = State.COLLAPSED;
    private ValueAnimator animator;
    private OnExpansionUpdateListener listener;

    public ExpandableLayout(Context context) {
        this(context, null);
    }

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            // app:el_expanded / app:el_duration, read by name so no styleable is needed.
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                String name = attrs.getAttributeName(i);
                if ("el_expanded".equals(name)) {
                    expansion = attrs.getAttributeBooleanValue(i, false) ? 1f : 0f;
                    state = expansion == 1f ? State.EXPANDED : State.COLLAPSED;
                } else if ("el_duration".equals(name)) {
                    duration = attrs.getAttributeIntValue(i, duration);
                }
            }
        }
        if (expansion == 0f) setVisibility(View.GONE);
    }

    public boolean isExpanded() {
        return state == State.EXPANDING || state == State.EXPANDED;
    }

    public int getState() {
        return state;
    }

    public float getExpansion() {
        return expansion;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setOnExpansionUpdateListener(OnExpansionUpdateListener listener) {
        this.listener = listener;
    }

    public void toggle() {
        toggle(true);
    }

    public void toggle(boolean animate) {
        setExpanded(!isExpanded(), animate);
    }

    public void expand() {
        setExpanded(true, true);
    }

    public void expand(boolean animate) {
        setExpanded(true, animate);
    }

    public void collapse() {
        setExpanded(false, true);
    }

    public void collapse(boolean animate) {
        setExpanded(false, animate);
    }

    public void setExpanded(boolean expand) {
        setExpanded(expand, true);
    }

    public void setExpanded(boolean expand, boolean animate) {
        if (expand == isExpanded()) return;
        float target = expand ? 1f : 0f;
        if (animator != null) animator.cancel();
        if (animate && duration > 0) {
            animateTo(target);
        } else {
            setExpansion(target);
        }
    }

    private void animateTo(final float target) {
        final int movingState = target == 1f ? State.EXPANDING : State.COLLAPSING;
        ValueAnimator a = ValueAnimator.ofFloat(expansion, target);
        a.setInterpolator(new AccelerateDecelerateInterpolator());
        a.setDuration(duration);
        a.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                applyExpansion((Float) animation.getAnimatedValue(), movingState);
            }
        });
        a.addListener(new AnimatorListenerAdapter() {
            private boolean canceled;

            @Override
            public void onAnimationStart(Animator animation) {
                state = movingState;
                if (target > 0f) setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                canceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!canceled) setExpansion(target);
            }
        });
        animator = a;
        state = movingState;
        a.start();
    }

    /** Sets the shown fraction at once, with the settled state for 0 and 1. */
    public void setExpansion(float expansion) {
        int newState;
        if (expansion <= 0f) newState = State.COLLAPSED;
        else if (expansion >= 1f) newState = State.EXPANDED;
        else newState = expansion > this.expansion ? State.EXPANDING : State.COLLAPSING;
        applyExpansion(Math.max(0f, Math.min(1f, expansion)), newState);
    }

    private void applyExpansion(float value, int newState) {
        this.expansion = value;
        this.state = newState;
        setVisibility(newState == State.COLLAPSED ? View.GONE : View.VISIBLE);
        requestLayout();
        if (listener != null) listener.onExpansionUpdate(value, newState);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        // Only the height is scaled, so this stub always acts vertically; the library scales the
        // width for a horizontal orientation and shifts its children for parallax.
        setMeasuredDimension(width, Math.round(height * expansion));
    }
}
