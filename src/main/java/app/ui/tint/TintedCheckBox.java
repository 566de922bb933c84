package app.ui.tint;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.s_2;

import com.google.android.material.internal.q_2;

import h5.c_2;

import app.resources2.b_2;
import app.resources2.k_2;
import app.resources2.l_2;

import a5.a_2;

/**
 * Checkbox that can take its button tint from theme colours. The theme tint is used when the
 * useMaterialThemeColors flag is set.
 */
public class TintedCheckBox extends s_2 {

    private static final int DEF_STYLE_RES = k_2.r;
    /**
     * Row i of this table pairs with colors[i] in getMaterialThemeColorsTintList. The two arrays
     * must keep the same order and length.
     */
    private static final int[][] STATE_LIST = new int[][]{
            new int[]{android.R.attr.state_enabled, android.R.attr.state_checked},
            new int[]{android.R.attr.state_enabled, -android.R.attr.state_checked},
            new int[]{-android.R.attr.state_enabled, android.R.attr.state_checked},
            new int[]{-android.R.attr.state_enabled, -android.R.attr.state_checked}
    };

    private boolean useMaterialThemeColors;
    private ColorStateList tintList;

    public TintedCheckBox(Context context, AttributeSet attrs) {
        this(context, attrs, b_2.z);
    }

    public TintedCheckBox(Context context, AttributeSet attrs, int defStyle) {
        // The context passed to super is built from the attributes and style first. getContext()
        // below returns that context, not the constructor argument.
        super(m5.a_2.c(context, attrs, defStyle, DEF_STYLE_RES), attrs, defStyle);

        Context context2 = getContext();

        TypedArray a = q_2.h(context2, attrs, l_2.j2, defStyle, DEF_STYLE_RES);
        // An explicit tint is applied only when the attribute is present. Otherwise the view keeps
        // whatever tint it already has.
        if (a.hasValue(l_2.k2)) {
            androidx.core.widget.c_2.c(this, c_2.a(
                    context2,
                    a,
                    l_2.k2
            ));
        }
        // The flag defaults to false when the attribute is absent.
        useMaterialThemeColors = a.getBoolean(l_2.l2, false);
        a.recycle();
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        // The list is built once per view and then cached. Theme colours read later are not picked
        // up.
        if (tintList == null) {
            int colorControlActivated = a_2.c(this, b_2.h);
            int colorOnSurface = a_2.c(this, b_2.j);
            int colorSurface = a_2.c(this, b_2.m);

            int[][] states = STATE_LIST;

            int[] colors = new int[states.length];
            // Enabled and checked uses the activated colour at 1f. Enabled and unchecked uses
            // onSurface at 0.54f. Both disabled rows use onSurface at 0.38f.
            colors[0] = a_2.f(colorSurface, colorControlActivated, 1f);
            colors[1] = a_2.f(colorSurface, colorOnSurface, 0.54f);
            colors[2] = a_2.f(colorSurface, colorOnSurface, 0.38f);
            colors[3] = a_2.f(colorSurface, colorOnSurface, 0.38f);

            tintList = new ColorStateList(states, colors);
        }
        return tintList;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The theme tint is reapplied on attach only when the flag is set and c_2.b returns null
        // for this view.
        if (useMaterialThemeColors && androidx.core.widget.c_2.b(this) == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        androidx.core.widget.c_2.c(this, useMaterialThemeColors ? getMaterialThemeColorsTintList() : null);
    }
}
