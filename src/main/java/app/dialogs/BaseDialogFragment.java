/*
 * Base fragment that holds at most one error dialog and one loading dialog. Each show call
 * dismisses the previous dialog before building its replacement, and onDestroyView dismisses both.
 * showError first turns the exception into text through ErrorMessageResolver. showCancelDialog
 * wires the caller's cancel action into a LoadingDialog. Both call requireContext, so they must
 * run while the fragment is attached.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.nordenor.as.heroeswm.R;

import kotlin.jvm.functions.Function0;

import app.ui.extensions.ContextExtensionsKt;
import app.ui.extensions.DialogUtilsKt;

import app.dialogs2.ErrorDialog;
import app.dialogs2.LoadingDialog;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public abstract class BaseDialogFragment extends Fragment {
    private Dialog cancelDialog;
    private Dialog errorDialog;

    /**
     * Fragment inflates this layout id as the content view.
     */
    public BaseDialogFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    public final void dismissErrorDialog() {
        DialogUtilsKt.dismissIfShowing(this.errorDialog);
    }

    public final void dismissCancelDialog() {
        DialogUtilsKt.dismissIfShowing(this.cancelDialog);
    }

    public final void showError(Exception exception, Function0<Unit> onCanceled) {
        Intrinsics.checkNotNullParameter(exception, "exception");
        Intrinsics.checkNotNullParameter(onCanceled, "onCanceled");
        // The old error dialog is dismissed before the field is overwritten, so a second error
        // does not leave the first one on screen with no reference to it.
        DialogUtilsKt.dismissDialog(this.errorDialog);
        ErrorMessageResolver errorMessageResolver = ErrorMessageResolver.INSTANCE;
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        String errorMessage = errorMessageResolver.getErrorMessage(requireContext, exception);
        Context requireContext2 = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
        this.errorDialog = new ErrorDialog(requireContext2).showError(errorMessage, onCanceled);
        DialogUtilsKt.showIfHidden(this.errorDialog);
    }

    public final void showCancelDialog(Function0<Unit> onCancel) {
        Intrinsics.checkNotNullParameter(onCancel, "onCancel");
        // The previous loading dialog is dismissed for the same reason before it is replaced.
        DialogUtilsKt.dismissDialog(this.cancelDialog);
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        this.cancelDialog = new LoadingDialog(requireContext).createDialog(onCancel);
        DialogUtilsKt.showIfHidden(this.cancelDialog);
    }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstanceState);
      Context context = view.getContext();
      Intrinsics.checkNotNullExpressionValue(context, "view.context");
      // The root view gets a white background taken from the app's color resource.
      view.setBackgroundColor(ContextExtensionsKt.getColor(context, R.color.white));
   }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
        // Both dialogs were built from this fragment's context, so they are dismissed with the
        // view. The fields keep their references until the next show call replaces them.
        Dialog dialog = this.cancelDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        Dialog dialog2 = this.errorDialog;
        if (dialog2 != null) {
            dialog2.dismiss();
        }
    }
}
