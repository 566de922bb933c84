/*
 * Binds one captcha list item: loads its image, then wires the text field and the enroll button so
 * that either one submits the typed code. A submit first hides the keyboard, then wraps the
 * current text and the item in a CaptchaAnswer and passes it to the listener's onItemClick. focus
 * and focusAndShowKeyboard let callers put the cursor in the field and raise the keyboard.
 */
package captcha;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.dialogs.ImageViewExtensionsKt;

import app.ui.ThrottledListenersKt;
import app.ui.binding.CaptchaEnrollBinding;
import app.ui.extensions.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

import adapter.ItemListener;

import kotlin.Unit;

public final class CommonCaptchaViewHolder extends RecyclerView.ViewHolder {
    private final CaptchaEnrollBinding binding;

    public CommonCaptchaViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
        CaptchaEnrollBinding captchaEnrollBinding = CaptchaEnrollBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(captchaEnrollBinding, "bind(view)");
        this.binding = captchaEnrollBinding;
    }

    private final void submit(CommonCaptcha item, ItemListener listener) {
        // Reads the field text at the moment of submit, so an empty field yields an answer with an
        // empty code; nothing is validated here.
        listener.onItemClick(new CaptchaAnswer(this.binding.editCaptcha.getText().toString(), item));
    }

    public final void bind(final CommonCaptcha item, final ItemListener listener) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(listener, "listener");
        ImageView imageView = this.binding.imageFacilityCaptcha;
        Intrinsics.checkNotNullExpressionValue(imageView, "imageFacilityCaptcha");
        ImageViewExtensionsKt.loadRoundedImage(imageView, item.getCaptchaImageLink());
        // Submit on key-down of the D-pad center or Enter key
        this.binding.editCaptcha.setOnKeyListener((view, keyCode, event) -> {
            boolean isSubmitKey;
            switch (keyCode) {
                case 23:
                case 66:
                    isSubmitKey = true;
                    break;
                default:
                    isSubmitKey = false;
                    break;
            }
            // Requiring key-down as well means one press submits once; the matching key-up returns
            // false and is left unconsumed.
            boolean isKeyDown = false;
            if (event.getAction() == 0) {
                isKeyDown = true;
            }
            if (isKeyDown && isSubmitKey) {
                clearInput();
                submit(item, listener);
                return true;
            }
            return false;
        });
        Button button = this.binding.buttonEnroll;
        Intrinsics.checkNotNullExpressionValue(button, "buttonEnroll");
        // The click helper takes a Kotlin function, hence the Unit return; the action is the same
        // hide-then-submit sequence as the key path.
        ThrottledListenersKt.setThrottledClickListener(button, it -> {
            clearInput();
            submit(item, listener);
            return Unit.INSTANCE;
        });
    }

    /**
     * Hides the soft keyboard for the captcha field; the typed text stays in place, so the submit
     * that follows still reads it.
     */
    public final void clearInput() {
        EditText editText = this.binding.editCaptcha;
        Intrinsics.checkNotNullExpressionValue(editText, "editCaptcha");
        ViewUtils.hideKeyboard(editText);
    }

    /**
     * Same effect as focusAndShowKeyboard.
     */
    public final void focus() {
        focusAndShowKeyboard();
    }

    public final void focusAndShowKeyboard() {
        // Focus is taken first, so the keyboard is raised for a field that already holds focus.
        this.binding.editCaptcha.requestFocus();
        EditText editText = this.binding.editCaptcha;
        Intrinsics.checkNotNullExpressionValue(editText, "editCaptcha");
        ViewUtils.showKeyboard(editText);
    }
}
