/*
 * Wraps any view as a ViewBinding without looking up any children. bind rejects only a null root,
 * throwing NullPointerException with the message rootView, and getRoot returns that same view.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

public final class SimpleViewBinding implements ViewBinding {
    private final View rootView;

    private SimpleViewBinding(View rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SimpleViewBinding bind(@NonNull View rootView) {
        Objects.requireNonNull(rootView, "rootView");
        return new SimpleViewBinding(rootView);
    }
}
