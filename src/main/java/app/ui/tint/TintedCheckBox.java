/*
 * A checkbox whose button tint comes either from the layout's buttonTint attribute or from a tint
 * built out of theme colors. The constructor reads both attributes. getMaterialThemeColorsTintList
 * builds the theme tint lazily and caches it in tintList, and setUseMaterialThemeColors applies
 * it. onAttachedToWindow also calls setUseMaterialThemeColors when the flag is on and no tint is
 * set.
 */
package app.ui.tint;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.google.android.material.internal.ThemeEnforcement;

import com.google.android.material.resources.MaterialResources;

import androidx.core.widget.CompoundButtonCompat;
import com.google.android.material.R;
import app.theme.ThemeOverlay;

import com.google.android.material.color.MaterialColors;

public class TintedCheckBox extends AppCompatCheckBox {

    private static final int DEF_STYLE_RES = R.style.Widget_MaterialComponents_CompoundButton_CheckBox;
    /**
     * Order matters: a ColorStateList picks the first spec that matches, and a negated attribute
     * requires that state to be absent. The rows are enabled-checked, enabled-unchecked,
     * disabled-checked and disabled-unchecked, matching colors indices 0 to 3.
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
        this(context, attrs, R.attr.checkboxStyle);
    }

    public TintedCheckBox(Context context, AttributeSet attrs, int defStyle) {
        super(ThemeOverlay.wrapWithStyle(context, attrs, defStyle, DEF_STYLE_RES), attrs, defStyle);

        // Read after super, so the attributes resolve against the wrapped context passed to it.
        Context context2 = getContext();

        TypedArray a = ThemeEnforcement.obtainStyledAttributes(context2, attrs, R.styleable.MaterialCheckBox, defStyle, DEF_STYLE_RES);
        if (a.hasValue(R.styleable.MaterialCheckBox_buttonTint)) {
            CompoundButtonCompat.setButtonTintList(this, MaterialResources.getColorStateList(
                    context2,
                    a,
                    R.styleable.MaterialCheckBox_buttonTint
            ));
        }
        // Defaults to false, so the theme tint is used only when the attribute asks for it. The
        // array is recycled only after both reads.
        useMaterialThemeColors = a.getBoolean(R.styleable.MaterialCheckBox_useMaterialThemeColors, false);
        a.recycle();
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        // Built once and then reused, so theme colors are read only on first use.
        if (tintList == null) {
            int colorControlActivated = MaterialColors.getColor(this, R.attr.colorControlActivated);
            int colorOnSurface = MaterialColors.getColor(this, R.attr.colorOnSurface);
            int colorSurface = MaterialColors.getColor(this, R.attr.colorSurface);

            int[][] states = STATE_LIST;

            int[] colors = new int[states.length];
            // Alpha 1 gives colorControlActivated at full strength over surface. The unchecked and
            // disabled states blend onSurface over surface at 54 and 38 percent.
            colors[0] = MaterialColors.layer(colorSurface, colorControlActivated, 1f);
            colors[1] = MaterialColors.layer(colorSurface, colorOnSurface, 0.54f);
            colors[2] = MaterialColors.layer(colorSurface, colorOnSurface, 0.38f);
            colors[3] = MaterialColors.layer(colorSurface, colorOnSurface, 0.38f);

            tintList = new ColorStateList(states, colors);
        }
        return tintList;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The theme tint is reapplied on attach only when the flag is set and getButtonTintList returns null
        // for this view.
        if (useMaterialThemeColors && CompoundButtonCompat.getButtonTintList(this) == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        // Passing false sets the button tint to null, which also drops a tint that came from
        // buttonTint.
        CompoundButtonCompat.setButtonTintList(this, useMaterialThemeColors ? getMaterialThemeColorsTintList() : null);
    }
}
