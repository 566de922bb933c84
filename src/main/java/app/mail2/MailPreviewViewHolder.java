/*
 * Renders one MailPreview row through a view binding that is created once per holder. On each
 * bindItem it fills the new-mail marker, the sender name, the date and the bold subject, and then
 * wires two click targets. A click on the sender name reports a PlayerRef through
 * SubjectClickHandler, while a click on the row root reports a MailPreviewWrapper through
 * RowClickHandler.
 */
package app.mail2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import app.ui.ThrottledListenersKt;
import app.ui.binding.MessageItemBinding2;
import app.ui.extensions.TextViewUtils;
import app.ui.extensions.ViewUtils;

import adapter.ItemListener;

public final class MailPreviewViewHolder extends RecyclerView.ViewHolder {
    private final MessageItemBinding2 binding;

    public MailPreviewViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
        // The view lookup happens once here, so every later bindItem reuses the same found views.
        final MessageItemBinding2 bind = MessageItemBinding2.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "bind(view)");
        binding = bind;
    }

    public final void bindItem(final MailPreview item, final ItemListener listener) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(listener, "listener");
        final MessageItemBinding2 messagePreviewItemBindingItemMailPreviewBinding = this.binding;
        final View separator = messagePreviewItemBindingItemMailPreviewBinding.viewNotViewed;
        Intrinsics.checkNotNullExpressionValue(separator, "viewNotViewed");
        // Visibility is set from isNew() on every bind, including when it is false, rather than
        // only for new mail.
        ViewUtils.setVisible(separator, item.isNew());
        messagePreviewItemBindingItemMailPreviewBinding.textPlayer.setText(item.getPlayer().getName());
        messagePreviewItemBindingItemMailPreviewBinding.textDate.setText(item.getDate());
        TextView subject = messagePreviewItemBindingItemMailPreviewBinding.textSubject;
        Intrinsics.checkNotNullExpressionValue(subject, "textSubject");
        // The subject style is applied on every bind, before its text is set.
        TextViewUtils.setBold(subject);
        messagePreviewItemBindingItemMailPreviewBinding.textSubject.setText(item.getTheme());
        TextView player = messagePreviewItemBindingItemMailPreviewBinding.textPlayer;
        Intrinsics.checkNotNullExpressionValue(player, "textPlayer");
        // The handlers capture the current item, so new ones are built on every bind instead of
        // once in the constructor. The sender view gets its own handler, which reports the player
        // rather than the row.
        ThrottledListenersKt.setThrottledClickListener(player, new SubjectClickHandler(listener, item));
        LinearLayout root = messagePreviewItemBindingItemMailPreviewBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "root");
        ThrottledListenersKt.setThrottledClickListener(root, new RowClickHandler(listener, item));
    }
}
