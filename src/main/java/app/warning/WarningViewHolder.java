/*
 * Holds one warning row and writes a WarningItem's text into its problem text view, either taking
 * the string directly or resolving a resource id through the view's context.
 */
package app.warning;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import app.ui.binding.ProblemItemBinding;

public final class WarningViewHolder extends RecyclerView.ViewHolder {

    private final ProblemItemBinding binding;
    private final Context context;

    public WarningViewHolder(@NotNull View view) {
        super(view);
        ProblemItemBinding bind = ProblemItemBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "bind(view)");
        binding = bind;
        // The context is taken once from the bound root view, so resource lookups in bind need no
        // further view access.
        context = binding.getRoot().getContext();
    }

    public final void bind(@NotNull WarningItem item) {
        Intrinsics.checkNotNullParameter(item, "item");

        String text;
        TextView textView;

        if (item instanceof WarningItem.WithString) {
            textView = binding.textProblem;
            text = ((WarningItem.WithString) item).getWarning();

        } else if (item instanceof WarningItem.WithResource) {
            textView = binding.textProblem;
            // Context.getString fails with a resource-not-found exception if the id names no
            // string resource.
            text = context.getString(((WarningItem.WithResource) item).getResourceId());

        } else return;

        // Reached only for the two known subclasses; any other item returns earlier and leaves the
        // previous text in place.
        textView.setText(text);
    }
}
