/*
 * Keeps one progress bar binding per row view, made once in the constructor, and copies an
 * AdProgress item's max and current points onto it.
 */
package app.adprogress;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.ProgressBarBinding;

public final class AdProgressViewHolder extends RecyclerView.ViewHolder {
    private final ProgressBarBinding binding;

    public AdProgressViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
        ProgressBarBinding progressBarBinding = ProgressBarBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(progressBarBinding, "bind(view)");
        binding = progressBarBinding;
    }

    public final void bind(AdProgress item) {
        Intrinsics.checkNotNullParameter(item, "item");
        ProgressBarBinding viewBinding = binding;
        // Max goes first because ProgressBar clamps progress to its current max; reversed,
        // progress 50 against an old max of 10 would show 10.
        viewBinding.progressBar.setMax(item.getMaxAdPoints());
        viewBinding.progressBar.setProgress(item.getCurrentAdPoints());
    }
}
