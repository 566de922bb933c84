/*
 * View holder for one MgAssignments row. bindItem fills the image, reputation and the two optional
 * status texts. It then shows or hides each of the two assignment sections, depending on whether
 * the item has that assignment, and fills the shown sections through bindAssignment. The decline
 * button switches to the "both" text when a second assignment exists and is hidden when there is
 * no decline URL. New click listener objects are built on every bind from the current item and
 * listener.
 */
package assignments;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nordenor.as.heroeswm.R;

import app.ui.binding.AwardBinding;
import app.ui.binding.MgAssignmentBinding;

import app.ui.extensions.TextViewUtils;
import app.ui.extensions.ViewUtils;

import app.dialogs.ImageViewExtensionsKt;

import adapter.ItemListener;

import kotlin.jvm.internal.Intrinsics;

import app.ui.ThrottledListenersKt;

public final class MgAssignmentViewHolder extends RecyclerView.ViewHolder {
    private final MgAssignmentBinding binding;
    private final Context context;

    public MgAssignmentViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
        MgAssignmentBinding bind = MgAssignmentBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "bind(view)");
        this.binding = bind;
        // The context is taken from the root view and is used only to resolve the decline button
        // strings.
        this.context = this.binding.getRoot().getContext();
    }

    /**
     * Fills one assignment section; it is called once for each section that is shown.
     */
    private final void bindAssignment(AwardBinding binding, MgAssignment assignment, ItemListener listener) {
        binding.descriptionText.setText(assignment.getDescription());
        binding.awardText.setText(assignment.getAward());
        TextView textButtonAccept = binding.acceptButtonText;
        Intrinsics.checkNotNullExpressionValue(textButtonAccept, "textButtonAccept");
        // Visibility depends only on whether an accept URL exists. The listener below is attached
        // either way and throws only if it runs with a null URL.
        ViewUtils.setVisible(textButtonAccept, assignment.getAcceptUrl() != null);
        TextView textButtonAccept2 = binding.acceptButtonText;
        Intrinsics.checkNotNullExpressionValue(textButtonAccept2, "textButtonAccept");
        ThrottledListenersKt.setThrottledClickListener(textButtonAccept2, new AcceptClickListener(listener, assignment));
    }

    public final void bindItem(MgAssignments item, ItemListener listener) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(listener, "listener");
        MgAssignmentBinding binding = this.binding;
        ImageView imageMg = binding.mgImage;
        Intrinsics.checkNotNullExpressionValue(imageMg, "imageMg");
        ImageViewExtensionsKt.loadRoundedImage(imageMg, item.getImageUrl());
        binding.reputationText.setText(item.getReputation());
        TextView textStatus = binding.statusText;
        Intrinsics.checkNotNullExpressionValue(textStatus, "textStatus");
        // Status and acceptance status may be null on MgAssignments, so both go through
        // setTextOrHide.
        TextViewUtils.setTextOrHide(textStatus, item.getStatus());
        TextView textAcceptanceStatus = binding.acceptanceStatusText;
        Intrinsics.checkNotNullExpressionValue(textAcceptanceStatus, "textAcceptanceStatus");
        TextViewUtils.setTextOrHide(textAcceptanceStatus, item.getAcceptanceStatus());
        // Each section is set explicitly to VISIBLE or GONE on every bind. Holders are recycled,
        // so without the else branch a reused holder would keep a section from a previous item.
        if (item.getFirstAssignment() != null) {
            View root = binding.firstAssignmentStub.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "stubMgAssignmentFirst.root");
            root.setVisibility(View.VISIBLE);
            AwardBinding stubMgAssignmentFirst = binding.firstAssignmentStub;
            Intrinsics.checkNotNullExpressionValue(stubMgAssignmentFirst, "stubMgAssignmentFirst");
            bindAssignment(stubMgAssignmentFirst, item.getFirstAssignment(), listener);
        } else {
            View root2 = binding.firstAssignmentStub.getRoot();
            Intrinsics.checkNotNullExpressionValue(root2, "stubMgAssignmentFirst.root");
            root2.setVisibility(View.GONE);
        }
        if (item.getSecondAssignment() != null) {
            View root3 = binding.secondAssignmentStub.getRoot();
            Intrinsics.checkNotNullExpressionValue(root3, "stubMgAssignmentSecond.root");
            root3.setVisibility(View.VISIBLE);
            AwardBinding stubMgAssignmentSecond = binding.secondAssignmentStub;
            Intrinsics.checkNotNullExpressionValue(stubMgAssignmentSecond, "stubMgAssignmentSecond");
            bindAssignment(stubMgAssignmentSecond, item.getSecondAssignment(), listener);
        } else {
            View root4 = binding.secondAssignmentStub.getRoot();
            Intrinsics.checkNotNullExpressionValue(root4, "stubMgAssignmentSecond.root");
            root4.setVisibility(View.GONE);
        }
        // The text depends only on the second assignment. For example, with both assignments
        // present it shows button_decline_both; with only the first, or with none, it shows
        // button_decline.
        binding.declineButtonText.setText(item.getSecondAssignment() != null ? this.context.getString(R.string.button_decline_both) : this.context.getString(R.string.button_decline));
        TextView textButtonDecline = binding.declineButtonText;
        Intrinsics.checkNotNullExpressionValue(textButtonDecline, "textButtonDecline");
        // Decline visibility follows declineUrl alone, regardless of which assignments are
        // present.
        textButtonDecline.setVisibility(item.getDeclineUrl() != null ? View.VISIBLE : View.GONE);
        TextView textButtonDecline2 = binding.declineButtonText;
        Intrinsics.checkNotNullExpressionValue(textButtonDecline2, "textButtonDecline");
        ThrottledListenersKt.setThrottledClickListener(textButtonDecline2, new DeclineClickListener(listener, item));
    }
}
