/*
 * Builds and updates a MaterialButton's background from the style values stored in its fields.
 * updateBackground creates a RippleDrawable whose content is an InsetDrawable around a two-layer
 * LayerDrawable, with a transparent-filled stroke layer below the tinted shape, and whose mask is
 * an opaque white shape. getShapeDrawable and getForegroundShape index back into that exact
 * structure, so a change to the layer order must be matched in them. setShapeAppearance and
 * updateStrokeColors change the existing drawables, and before updateBackground has run they leave
 * the drawables untouched.
 */
package app.ui.button;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.view.View;

import androidx.annotation.NonNull;

import com.appsflyer.R;
import com.google.android.material.button.MaterialButton;

import java.util.WeakHashMap;

import androidx.core.graphics.drawable.DrawableCompat;

import te.g;
import te.j_2;
import te.n_2;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

public final class MaterialButtonHelper {

    @NonNull
    public j_2 shapeAppearanceModel;

    /**
     * The four insets are applied through the InsetDrawable on the next rebuild, and only to the
     * background content.
     */
    public int insetLeft;
    public int insetRight;
    public int insetTop;
    public int insetBottom;
    /**
     * Applied as the stroke width of both the tinted shape and the stroke layer beneath it.
     */
    public int strokeWidth;
    public int cornerRadius;
    /**
     * Passed to j on the tinted shape after every rebuild.
     */
    public int elevation;

    public PorterDuff.Mode backgroundTintMode;
    public ColorStateList backgroundTint;
    public ColorStateList strokeColor;
    public ColorStateList rippleColor;

    // Whether the inner layer's stroke takes the theme's surface color instead of staying transparent.
    public boolean useSurfaceColor = false;

    // Indicates that the background has been modified.
    public boolean backgroundUpdated = false;

    public boolean checkable;
    public boolean pendingUpdate = false;

    public final MaterialButton button;
    /**
     * Opaque white shape used as the ripple mask; a new one is created on every rebuild.
     */
    public g maskShape;
    /**
     * Null until updateBackground runs, and every getter returns null until then.
     */
    public RippleDrawable rippleDrawable;

    public MaterialButtonHelper(MaterialButton button, @NonNull j_2 shapeAppearanceModel) {
        this.button = button;
        this.shapeAppearanceModel = shapeAppearanceModel;
    }

    /**
     * A ripple built here has two layers, the content and the mask, so this returns layer 1, the
     * white mask; only when a third layer exists does it return layer 2.
     */
    public final n_2 getForegroundShape() {
        return rippleDrawable != null && rippleDrawable.getNumberOfLayers() > 1
                ?
                rippleDrawable.getNumberOfLayers() > 2
                        ? (n_2) rippleDrawable.getDrawable(2)
                        : (n_2) rippleDrawable.getDrawable(1)
                : null;
    }

    /**
     * Reaches through the ripple's layer 0 and its InsetDrawable into the LayerDrawable: false
     * selects index 1, the tinted shape, and true selects index 0, the stroke layer.
     */
    public final g getShapeDrawable(boolean forceCreated) {
        return rippleDrawable != null && rippleDrawable.getNumberOfLayers() > 0
                ? (g) ((LayerDrawable) ((InsetDrawable) rippleDrawable.getDrawable(0)).getDrawable())
                .getDrawable(!forceCreated ? 1 : 0)
                : null;
    }

    public final void setShapeAppearance(@NonNull j_2 shapeAppearanceModel) {
        this.shapeAppearanceModel = shapeAppearanceModel;

        // Each drawable is looked up and null-checked, so before any background exists the call
        // only stores the model for the next rebuild.
        if (getShapeDrawable(false) != null) {
            getShapeDrawable(false).setShapeAppearanceModel(shapeAppearanceModel);
        }
        if (getShapeDrawable(true) != null) {
            getShapeDrawable(true).setShapeAppearanceModel(shapeAppearanceModel);
        }

        if (getForegroundShape() != null) {
            getForegroundShape().setShapeAppearanceModel(shapeAppearanceModel);
        }
    }

    /**
     * Sets the top and bottom insets, rebuilds the background unless it was modified, and shifts
     * the button's top and bottom padding by the change of the insets.
     */
    public final void updateInsets(int top, int bottom) {
        WeakHashMap<View, ViewPropertyAnimatorCompat> tags = ViewCompat.sViewPropertyAnimatorMap;
        // Padding is read before the insets change because the new padding is computed relative to
        // these values.
        int superPaddingStart = ViewCompat.getPaddingStart(button);
        int superPaddingTop = button.getPaddingTop();
        int superPaddingEnd = ViewCompat.getPaddingEnd(button);
        int superPaddingBottom = button.getPaddingBottom();

        int oldInsetTop = insetTop;
        int oldInsetBottom = insetBottom;
        insetBottom = bottom;
        insetTop = top;
        // When backgroundUpdated is true the existing background is kept, so the new insets change
        // only the padding.
        if (!backgroundUpdated) {
            updateBackground();
        }
        // Only the change in each inset is added: with top padding 10, old inset 6 and new inset
        // 4, the new top padding is 10 + 4 - 6 = 8; start and end padding stay the same.
        ViewCompat.setPaddingRelative(
                button,
                superPaddingStart,
                superPaddingTop + top - oldInsetTop,
                superPaddingEnd,
                superPaddingBottom + bottom - oldInsetBottom);
    }

    public final void updateBackground() {
        // Each call creates new drawables, so references obtained earlier from getShapeDrawable no
        // longer belong to the installed background.
        g materialShapeDrawable = new g(shapeAppearanceModel);
        materialShapeDrawable.i(button.getContext());
        DrawableCompat.setTintList(materialShapeDrawable, backgroundTint);
        if (backgroundTintMode != null) {
            DrawableCompat.setTintMode(materialShapeDrawable, backgroundTintMode);
        }

        // Stroke width and stroke color of the button's shape.
        materialShapeDrawable.a.k = strokeWidth;
        materialShapeDrawable.invalidateSelf();
        com.google.android.material.shape.MaterialShapeDrawable.MaterialShapeDrawableState shapeState = materialShapeDrawable.a;
        // The comparison is by reference, and onStateChange runs only when a different
        // ColorStateList object is set, so colors are recomputed for the drawable's current state.
        if (shapeState.strokeColor != strokeColor) {
            shapeState.strokeColor = strokeColor;
            materialShapeDrawable.onStateChange(materialShapeDrawable.getState());
        }

        g maskDrawable = new g(shapeAppearanceModel);
        maskDrawable.setTint(Color.TRANSPARENT);
        // The stroke layer takes colorSurface from the button's theme when useSurfaceColor is set,
        // and otherwise stays transparent.
        int surfaceStrokeColor = useSurfaceColor ? he.a_2.b(button, R.attr.colorSurface) : Color.TRANSPARENT;
        maskDrawable.a.k = strokeWidth;
        maskDrawable.invalidateSelf();
        ColorStateList surfaceStroke = ColorStateList.valueOf(surfaceStrokeColor);
        com.google.android.material.shape.MaterialShapeDrawable.MaterialShapeDrawableState maskState = maskDrawable.a;
        if (maskState.strokeColor != surfaceStroke) {
            maskState.strokeColor = surfaceStroke;
            maskDrawable.onStateChange(maskDrawable.getState());
        }

        g centerColoredMask = new g(shapeAppearanceModel);
        // Opaque shape that bounds the ripple.
        DrawableCompat.setTint(maskShape = centerColoredMask, Color.WHITE);

        // The order inside the LayerDrawable matters: index 0 is the stroke layer and index 1 the
        // tinted shape, and getShapeDrawable depends on that order.
        LayerDrawable[] layers = new LayerDrawable[] { new LayerDrawable(new Drawable[] { maskDrawable, materialShapeDrawable }) };
        // The ripple color is first passed through re.a_2.c; maskShape bounds the ripple, while
        // the insets apply only to the content.
        rippleDrawable = new RippleDrawable(
                re.a_2.c(rippleColor),
                new InsetDrawable(layers[0], insetLeft, insetTop, insetRight, insetBottom),
                maskShape
        );
        button.setInternalBackground(rippleDrawable);

        g buttonShapeDrawable = getShapeDrawable(false);
        if (buttonShapeDrawable != null) {
            // Elevation is applied only to the tinted shape, after the new ripple has been
            // installed, so the lookup finds the new layer.
            buttonShapeDrawable.j(elevation);
        }
    }

    /**
     * Reapplies the stroke width and colors to the existing layers without rebuilding them; the
     * stroke layer is updated only when the tinted shape also exists.
     */
    public final void updateStrokeColors() {
        g buttonShapeDrawable = getShapeDrawable(false);
        g buttonMaskDrawable = getShapeDrawable(true);
        if (buttonShapeDrawable != null) {
            buttonShapeDrawable.a.k = strokeWidth;
            buttonShapeDrawable.invalidateSelf();
            com.google.android.material.shape.MaterialShapeDrawable.MaterialShapeDrawableState shapeState = buttonShapeDrawable.a;
            if (shapeState.strokeColor != strokeColor) {
                shapeState.strokeColor = strokeColor;
                buttonShapeDrawable.onStateChange(buttonShapeDrawable.getState());
            }
            if (buttonMaskDrawable != null) {
                // The surface color is read again on every call, so a change to useSurfaceColor
                // takes effect here without a rebuild.
                int surfaceStrokeColor = useSurfaceColor ? he.a_2.b(button, R.attr.colorSurface) : Color.TRANSPARENT;
                buttonMaskDrawable.a.k = strokeWidth;
                buttonMaskDrawable.invalidateSelf();
                ColorStateList surfaceStroke = ColorStateList.valueOf(surfaceStrokeColor);
                com.google.android.material.shape.MaterialShapeDrawable.MaterialShapeDrawableState maskState = buttonMaskDrawable.a;
                if (maskState.strokeColor != surfaceStroke) {
                    maskState.strokeColor = surfaceStroke;
                    buttonMaskDrawable.onStateChange(buttonMaskDrawable.getState());
                }
            }
        }
    }
}
