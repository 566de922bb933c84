package binders

import app.dialogs.ErrorMessageResolver
import app.ui.LazyViewStub
import app.ui.binding.FullscreenErrorBinding
import app.ui.extensions.setVisible

/**
 * Shows or hides a screen's full-screen error. The stub is inflated only to show it; the text is
 * the one ErrorMessageResolver gives for the exception.
 */
fun LazyViewStub<FullscreenErrorBinding>.bindError(visible: Boolean, error: Exception?) =
    whenInflated(visible) {
        value.root.setVisible(visible)
        if (error != null) {
            value.errorText.text = ErrorMessageResolver.INSTANCE.getErrorMessage(value.root.context, error)
        }
    }
