/*
 * Holds one voting row's view binding and fills it from a Voting: the feature description id is
 * resolved to text through the row's context, and a click on the row reports a VotingSelected for
 * that item to the listener.
 */
package voting;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import adapter.ItemListener;
import app.ui.binding.FeatureNameBinding;

public final class VotingViewHolder extends RecyclerView.ViewHolder {
    private final Context context;
    private final FeatureNameBinding binding;

    public VotingViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
        FeatureNameBinding viewBinding = FeatureNameBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(viewBinding, "bind(view)");
        this.binding = viewBinding;
        // Context of the row's root view, kept to resolve string resources on each bind.
        this.context = this.binding.getRoot().getContext();
    }

    public final void bind(Voting obj, ItemListener itemListener) {
        Intrinsics.checkNotNullParameter(obj, "item");
        Intrinsics.checkNotNullParameter(itemListener, "listener");
        FeatureNameBinding featureNameBinding = binding;
        FeatureNameBinding featureNameBinding2 = featureNameBinding;
        featureNameBinding2.textFeatureName.setText(context.getString(obj.getFeatureDescription()));
        // Each bind replaces the click listener, so a recycled holder reports the item it
        // currently shows.
        featureNameBinding.getRoot().setOnClickListener((view) -> {
            onItemClick(itemListener, obj, view);
        });
    }

    private static void onItemClick(ItemListener itemListener, Voting item, View view) {
        Intrinsics.checkNotNullParameter(itemListener, "listener");
        Intrinsics.checkNotNullParameter(item, "item");
        itemListener.onItemClick(new VotingSelected(item));
    }

}
