/*
 * Shows a one-line message on a list row saying which kind of facilities are absent, chosen from
 * the row item's facilities type.
 */
package app.sydatro;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.TextRootBinding2;

import com.nordenor.as.heroeswm.R;

import hunt.item.SydaTroItem;

import kotlin.jvm.internal.Intrinsics;

import kotlin.NoWhenBranchMatchedException;

public final class SydaTroViewHolder extends RecyclerView.ViewHolder {
    private final TextRootBinding2 binding;
    private final Context context;

    public SydaTroViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
        TextRootBinding2 textRootBinding2Bind = TextRootBinding2.bind(view);
        Intrinsics.checkNotNullExpressionValue(textRootBinding2Bind, "bind(view)");
        this.binding = textRootBinding2Bind;
        // The context is taken from the bound root so that bindItem can look up string resources.
        this.context = textRootBinding2Bind.getRoot().getContext();
    }

    public final void bindItem(SydaTroItem sydaTroItem) {
        String text;
        Intrinsics.checkNotNullParameter(sydaTroItem, "sydaTroItem");
        // The root of the binding is itself the TextView that receives the message.
        TextView textView = this.binding.getRoot();
        // Each of the three listed types maps to its own string: MINING, for example, gives
        // text_no_mining_facilities. Any other value throws NoWhenBranchMatchedException, and a
        // null type throws NullPointerException when the switch runs.
        switch (sydaTroItem.getFacilitiesType()) {
            case PRODUCTION:
                text = this.context.getString(R.string.text_no_production_facilities);
                break;
            case MACHINING:
                text = this.context.getString(R.string.text_no_machining_facilities);
                break;
            case MINING:
                text = this.context.getString(R.string.text_no_mining_facilities);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        textView.setText(text);
    }
}
