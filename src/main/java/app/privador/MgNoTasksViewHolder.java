/*
 * Row holder for MgNoTasks: it fills image, reputation, status, award, failure and description
 * views from the item and wires the skip-waiting buttons. It keeps no item or listener after
 * binding; the listener goes only to the skip buttons.
 */
package app.privador;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.dialogs.CommonExtensionsKt;
import app.dialogs.ImageViewExtensionsKt;

import app.ui.binding.MgSkipWaitingBinding;
import app.ui.binding.SkipButtonsBinding;
import app.ui.extensions.TextViewUtils;

import kotlin.jvm.internal.Intrinsics;

import adapter.ItemListener;

public final class MgNoTasksViewHolder extends RecyclerView.ViewHolder {
    private final MgSkipWaitingBinding binding;

    public MgNoTasksViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
        MgSkipWaitingBinding bind = MgSkipWaitingBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "bind(view)");
        // The binding is created once per inflated view and reused on every bind.
        this.binding = bind;
    }

    public final void bindItem(MgNoTasks item, ItemListener listener) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(listener, "listener");
        MgSkipWaitingBinding mgSkipWaitingBinding = this.binding;
        ImageView imageView = mgSkipWaitingBinding.mgImage;
        Intrinsics.checkNotNullExpressionValue(imageView, "imageMg");
        // Loads the image URL into the view through the rounded-image helper.
        ImageViewExtensionsKt.loadRoundedImage(imageView, item.getImageUrl());
        mgSkipWaitingBinding.reputationText.setText(item.getReputation());
        TextView textView = mgSkipWaitingBinding.statusText;
        Intrinsics.checkNotNullExpressionValue(textView, "textStatus");
        // The three nullable fields go through setTextOrHide, while reputation and description are
        // required and set directly.
        TextViewUtils.setTextOrHide(textView, item.getStatus());
        TextView textView2 = mgSkipWaitingBinding.awardText;
        Intrinsics.checkNotNullExpressionValue(textView2, "textAward");
        TextViewUtils.setTextOrHide(textView2, item.getAward());
        TextView textView3 = mgSkipWaitingBinding.failureText;
        Intrinsics.checkNotNullExpressionValue(textView3, "textFailure");
        TextViewUtils.setTextOrHide(textView3, item.getFailureMessage());
        mgSkipWaitingBinding.descriptionText.setText(item.getDescription());
        SkipButtonsBinding skipButtonsBinding = mgSkipWaitingBinding.skipWaitingStub;
        Intrinsics.checkNotNullExpressionValue(skipButtonsBinding, "stubSkipWaiting");
        // Both nullable offers and the listener go to the shared skip-buttons helper, which
        // handles the click wiring.
        CommonExtensionsKt.bindSkipButtons(skipButtonsBinding, item.getSkipForDiamonds(), item.getSkipForGold(), listener);
    }
}
