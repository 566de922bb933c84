package app.theme;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import com.google.android.material.R;

/**
 * Builds a themed context for a view from its overlay attribute and keeps the view's own theme on
 * top of that overlay.
 */
public class ThemeOverlay {
    /**
     * Position matters: index 0 is android:theme and index 1 is the app theme attribute.
     * resolveThemeStyle reads them by these indexes.
     */
    private static final int[] themeAttrs = new int[]{
            android.R.attr.theme, R.attr.theme};
    private static final int[] styleAttrs = new int[]{R.attr.materialThemeOverlay};

    /**
     * Returns the 'android:theme' value of the given attributes, falling back to the app 'theme'
     * attribute when it is not set.
     */
    private static int resolveThemeStyle(Context context, AttributeSet attrs) {
        TypedArray attributes = context.obtainStyledAttributes(attrs, themeAttrs);
        // A result of 0 means the attribute is unset. When both are set, android:theme wins.
        int value = attributes.getResourceId(0 /* index */, 0 /* defValue */);
        int value2 = attributes.getResourceId(1 /* index */, 0 /* defValue */);
        attributes.recycle();
        return value == 0 ? value2 : value;
    }

    /**
     * Reads the theme overlay style resource from the given attributes and default style.
     */
    private static int readStyleResId(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        // Passing defStyle and defStyleRes lets the overlay come from a default style, not only
        // from the layout attributes. 0 means no overlay.
        TypedArray attributes = context.obtainStyledAttributes(attrs, styleAttrs, defStyle, defStyleRes);
        int value = attributes.getResourceId(0 /* index */, 0 /* defValue */);
        attributes.recycle();
        return value;
    }

    /**
     * Wraps the provided Context in a new ContextThemeWrapper with the theme overlay read from
     * the attributes, unless it is already themed with that overlay.
     */
    public static Context wrapWithStyle(
            Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        int themeOverlay = readStyleResId(context, attrs, defStyle, defStyleRes);

        // If this Context is already themed as the desired overlay, don't wrap again.
        boolean alreadyThemed = (context instanceof ContextThemeWrapper
                && ((ContextThemeWrapper) context).getThemeResId()
                == themeOverlay);

        // Returning the same context avoids stacking another wrapper with an identical overlay.
        if (themeOverlay == 0 || alreadyThemed) {
            return context;
        }

        Context themedContext = new ContextThemeWrapper(context, themeOverlay);
        int themeAttrResId = resolveThemeStyle(context, attrs);
        // This is applied after the overlay and with force, so the view's own theme overrides the
        // overlay's values.
        if (themeAttrResId != 0) {
            final Resources.Theme theme = themedContext.getTheme();
            theme.applyStyle(themeAttrResId, true /* force */);
        }

        return themedContext;
    }
}
