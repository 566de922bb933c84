package dratevel;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.ThrottledListenersKt;
import app.ui.binding.PlainTextBinding;
import app.ui.extensions.TextViewUtils;

import jd.l_2;

import adapter.ItemListener;

import wc.y_2;

/**
 * Holder for a single-text artifact row.
 */
public final class DrateVelHolder extends RecyclerView.ViewHolder {
    private final PlainTextBinding binding;

    public DrateVelHolder(View view) {
        super(view);
        l_2.e(view, "view");
        PlainTextBinding bind = PlainTextBinding.bind(view);
        l_2.d(bind, "bind(view)");
        this.binding = bind;
    }

    public final void bind(final DrateVelItem item, final ItemListener listener) {
        l_2.e(item, "item");
        l_2.e(listener, "listener");
        TextView view = this.binding.getRoot();
        // A null quantity prints as "null". For example, "Sword" with quantity "3" shows "Sword
        // (3)", and with no quantity it shows "Sword (null)".
        String text = item.getName() + " (" + item.getQuantity() + ')';
        l_2.d(view, "");
        // Holders are reused across rows, so the view is reset before the new text goes in.
        TextViewUtils.reset(view);
        view.setText(text);
        // Every accepted click reports a new ArtifactSelected for the item captured at this bind.
        ThrottledListenersKt.setThrottledClickListener(view, new id.l_2() {
            @Override
            public Object r(Object o) {
                onClick((View) o);
                return y_2.a;
            }

            private void onClick(View it) {
                jd.l_2.e(it, "it");
                listener.onItemClick(new ArtifactSelected(item));
            }
        });
    }
}
