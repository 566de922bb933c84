/*
 * Drawable that paints a Material shape only while its state set is checked, and draws nothing
 * otherwise. Drawing, tint, alpha, color-filter and shape calls are forwarded to a
 * MaterialShapeDrawable held in a ShapeState, which also records the checked flag and serves as
 * the constant state. onStateChange updates that flag from each new state set. mutate swaps in a
 * copy of the state so later changes do not touch drawables that shared the original.
 */
package app.shape;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.Shapeable;
import androidx.core.graphics.drawable.TintAwareDrawable;

public class WrappedShapeDrawable extends Drawable implements Shapeable, TintAwareDrawable {
    private ShapeState state;

    private WrappedShapeDrawable(ShapeState shapeState) {
        this.state = shapeState;
    }

    public WrappedShapeDrawable(ShapeAppearanceModel shapeAppearanceModel) {
        this(new ShapeState(new MaterialShapeDrawable(shapeAppearanceModel)));
    }

    @Override // android.graphics.drawable.Drawable
    public WrappedShapeDrawable mutate() {
        // Each call copies again: the new state holds a fresh delegate built from the current
        // delegate's constant state and keeps the checked flag.
        this.state = new ShapeState(this.state);
        return this;
    }

    @Override // android.graphics.drawable.Drawable
    public void draw(Canvas canvas) {
        ShapeState shapeState = this.state;
        // When unchecked, nothing is painted at all, whatever the bounds or tint.
        if (shapeState.checked) {
            shapeState.shapeDrawable.draw(canvas);
        }
    }

    @Override // android.graphics.drawable.Drawable
    public Drawable.ConstantState getConstantState() {
        return this.state;
    }

    @Override // android.graphics.drawable.Drawable
    public int getOpacity() {
        return this.state.shapeDrawable.getOpacity();
    }

    @Override // android.graphics.drawable.Drawable
    public boolean isStateful() {
        // Reports true so hosting views pass their state sets in; the checked flag, and with it
        // whether anything is drawn, depends on receiving them.
        return true;
    }

    @Override // android.graphics.drawable.Drawable
    protected void onBoundsChange(Rect rect) {
        super.onBoundsChange(rect);
        // Keeps the delegate in the same rectangle, since it paints onto the canvas within its own
        // bounds.
        this.state.shapeDrawable.setBounds(rect);
    }

    @Override // android.graphics.drawable.Drawable
    protected boolean onStateChange(int[] stateSet) {
        // Both calls must run, so the non-short-circuit operator is used.
        boolean changed = super.onStateChange(stateSet) | this.state.shapeDrawable.setState(stateSet);
        boolean hasCheckedState = DrawableStateUtils.hasCheckedState(stateSet);
        ShapeState shapeState = this.state;
        // Returns true when the checked flag flips, for example from unchecked to checked, so the
        // host redraws and the shape appears; otherwise it reports only whether the base or the
        // delegate state changed.
        if (shapeState.checked == hasCheckedState) {
            return changed;
        }
        shapeState.checked = hasCheckedState;
        return true;
    }

    @Override // android.graphics.drawable.Drawable
    public void setAlpha(int alpha) {
        this.state.shapeDrawable.setAlpha(alpha);
    }

    @Override // android.graphics.drawable.Drawable
    public void setColorFilter(ColorFilter colorFilter) {
        this.state.shapeDrawable.setColorFilter(colorFilter);
    }

    @Override // com.google.android.material.shape.Shapeable
    public void setShapeAppearanceModel(ShapeAppearanceModel shapeAppearanceModel) {
        this.state.shapeDrawable.setShapeAppearanceModel(shapeAppearanceModel);
    }

    @Override // com.google.android.material.shape.Shapeable
    public ShapeAppearanceModel getShapeAppearanceModel() {
        return this.state.shapeDrawable.getShapeAppearanceModel();
    }

    @Override // androidx.core.graphics.drawable.TintAwareDrawable
    public void setTint(int tintColor) {
        this.state.shapeDrawable.setTint(tintColor);
    }

    @Override // androidx.core.graphics.drawable.TintAwareDrawable
    public void setTintList(ColorStateList colorStateList) {
        this.state.shapeDrawable.setTintList(colorStateList);
    }

    @Override // androidx.core.graphics.drawable.TintAwareDrawable
    public void setTintMode(PorterDuff.Mode mode) {
        this.state.shapeDrawable.setTintMode(mode);
    }

    static final class ShapeState extends Drawable.ConstantState {
        boolean checked;
        MaterialShapeDrawable shapeDrawable;

        /**
         * No configuration changes affect this state.
         */
        public int getChangingConfigurations() {
            return 0;
        }

        public ShapeState(MaterialShapeDrawable shapeDrawable) {
            this.shapeDrawable = shapeDrawable;
            this.checked = false;
        }

        public ShapeState(ShapeState shapeState) {
            // The cast fails with ClassCastException if the delegate's constant state builds
            // anything other than a MaterialShapeDrawable.
            this.shapeDrawable = (MaterialShapeDrawable) shapeState.shapeDrawable.getConstantState().newDrawable();
            // Copying the flag makes a mutated or newly built drawable start shown or hidden like
            // its source.
            this.checked = shapeState.checked;
        }

        public WrappedShapeDrawable newDrawable() {
            // Each drawable built from this state gets its own copy, so it never shares a delegate
            // with the drawable that supplied the state.
            return new WrappedShapeDrawable(new ShapeState(this));
        }
    }
}
