/*
 * Exposes any view through the ViewBinding interface without searching for children. bind throws
 * NullPointerException with the message rootView on null input, and otherwise returns a holder
 * whose getRoot yields that view.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

public final class WrappedViewBinding implements ViewBinding {
    private final View rootView;

    private WrappedViewBinding(View rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static WrappedViewBinding bind(@NonNull View rootView) {
        Objects.requireNonNull(rootView, "rootView");
        return new WrappedViewBinding(rootView);
    }
}
