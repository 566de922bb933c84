package assignments;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nordenor.R;

import app.ui.binding.AwardBinding;
import app.ui.binding.MgAssignmentBinding;

import app.ui.extensions.TextViewUtils;
import app.ui.extensions.ViewUtils;

import app.dialogs.ImageViewExtensionsKt;

import adapter.ItemListener;

import jd.Intrinsics;

import app.ui.ThrottledListenersKt;

/**
 * Binds an MgAssignments item. Every bind sets each view explicitly because RecyclerView reuses
 * holders across items.
 */
public final class MgAssignmentViewHolder extends RecyclerView.ViewHolder {
    private final MgAssignmentBinding binding;
    private final Context context;

    public MgAssignmentViewHolder(View view) {
        super(view);
        Intrinsics.e(view, "view");
        MgAssignmentBinding bind = MgAssignmentBinding.bind(view);
        Intrinsics.d(bind, "bind(view)");
        this.binding = bind;
        // Kept for the decline label strings.
        this.context = this.binding.getRoot().getContext();
    }

    private final void bindAssignment(AwardBinding binding, MgAssignment assignment, ItemListener listener) {
        binding.descriptionText.setText(assignment.getDescription());
        binding.awardText.setText(assignment.getAward());
        TextView textButtonAccept = binding.textButtonAccept;
        Intrinsics.d(textButtonAccept, "textButtonAccept");
        // Visibility follows acceptUrl. The click listener below is set either way, and
        // AcceptClickListener rejects a null URL at click time.
        ViewUtils.setVisible(textButtonAccept, assignment.getAcceptUrl() != null);
        TextView textButtonAccept2 = binding.textButtonAccept;
        Intrinsics.d(textButtonAccept2, "textButtonAccept");
        ThrottledListenersKt.setThrottledClickListener(textButtonAccept2, new AcceptClickListener(listener, assignment));
    }

    /**
     * Must run on every bind. The listener is handed to both accept buttons and to the decline
     * button.
     */
    public final void bindItem(MgAssignments item, ItemListener listener) {
        Intrinsics.e(item, "item");
        Intrinsics.e(listener, "listener");
        MgAssignmentBinding binding = this.binding;
        ImageView imageMg = binding.imageMg;
        Intrinsics.d(imageMg, "imageMg");
        ImageViewExtensionsKt.loadRoundedImage(imageMg, item.getImageUrl());
        binding.reputationText.setText(item.getReputation());
        TextView textStatus = binding.textStatus;
        Intrinsics.d(textStatus, "textStatus");
        TextViewUtils.setOptionalText(textStatus, item.getStatus());
        TextView textAcceptanceStatus = binding.textAcceptanceStatus;
        Intrinsics.d(textAcceptanceStatus, "textAcceptanceStatus");
        TextViewUtils.setOptionalText(textAcceptanceStatus, item.getAcceptanceStatus());
        // Each optional block is switched both ways, so a holder recycled from an item with two
        // assignments does not keep showing the old second one.
        if (item.getFirstAssignment() != null) {
            View root = binding.stubMgAssignmentFirst.getRoot();
            Intrinsics.d(root, "stubMgAssignmentFirst.root");
            root.setVisibility(View.VISIBLE);
            AwardBinding stubMgAssignmentFirst = binding.stubMgAssignmentFirst;
            Intrinsics.d(stubMgAssignmentFirst, "stubMgAssignmentFirst");
            bindAssignment(stubMgAssignmentFirst, item.getFirstAssignment(), listener);
        } else {
            View root2 = binding.stubMgAssignmentFirst.getRoot();
            Intrinsics.d(root2, "stubMgAssignmentFirst.root");
            root2.setVisibility(View.GONE);
        }
        if (item.getSecondAssignment() != null) {
            View root3 = binding.stubMgAssignmentSecond.getRoot();
            Intrinsics.d(root3, "stubMgAssignmentSecond.root");
            root3.setVisibility(View.VISIBLE);
            AwardBinding stubMgAssignmentSecond = binding.stubMgAssignmentSecond;
            Intrinsics.d(stubMgAssignmentSecond, "stubMgAssignmentSecond");
            bindAssignment(stubMgAssignmentSecond, item.getSecondAssignment(), listener);
        } else {
            View root4 = binding.stubMgAssignmentSecond.getRoot();
            Intrinsics.d(root4, "stubMgAssignmentSecond.root");
            root4.setVisibility(View.GONE);
        }
        // Uses button_decline_both when a second assignment is present and button_decline
        // otherwise.
        binding.textButtonDecline.setText(item.getSecondAssignment() != null ? this.context.getString(R.string.button_decline_both) : this.context.getString(R.string.button_decline));
        TextView textButtonDecline = binding.textButtonDecline;
        Intrinsics.d(textButtonDecline, "textButtonDecline");
        // Shown only when there is a URL to send.
        textButtonDecline.setVisibility(item.getDeclineUrl() != null ? View.VISIBLE : View.GONE);
        TextView textButtonDecline2 = binding.textButtonDecline;
        Intrinsics.d(textButtonDecline2, "textButtonDecline");
        // Replaced on every bind so the click reads the current item's URL, not one this holder
        // showed before.
        ThrottledListenersKt.setThrottledClickListener(textButtonDecline2, new DeclineClickListener(listener, item));
    }
}
