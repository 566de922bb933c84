package app.mail2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import jd.l_2;

import app.ui.ThrottledListenersKt;
import app.ui.binding.MessageItemBinding2;
import app.ui.extensions.TextViewUtils;
import app.ui.extensions.ViewUtils;

import adapter.ItemListener;

public final class MailPreviewViewHolder extends RecyclerView.ViewHolder {
    private final MessageItemBinding2 binding;

    public MailPreviewViewHolder(View view) {
        super(view);
        l_2.e(view, "view");
        final MessageItemBinding2 bind = MessageItemBinding2.bind(view);
        l_2.d(bind, "bind(view)");
        binding = bind;
    }

    public final void bindItem(final MailPreview item, final ItemListener listener) {
        l_2.e(item, "item");
        l_2.e(listener, "listener");
        final MessageItemBinding2 messagePreviewItemBindingItemMailPreviewBinding = this.binding;
        final View separator = messagePreviewItemBindingItemMailPreviewBinding.viewNotViewed;
        l_2.d(separator, "viewNotViewed");
        // Holders are recycled, so the unread marker is set both ways on every bind.
        ViewUtils.setVisible(separator, item.isNew());
        messagePreviewItemBindingItemMailPreviewBinding.textPlayer.setText(item.getPlayer().getName());
        messagePreviewItemBindingItemMailPreviewBinding.textDate.setText(item.getDate());
        TextView subject = messagePreviewItemBindingItemMailPreviewBinding.textSubject;
        l_2.d(subject, "textSubject");
        // The subject is made bold on every bind, whether read or unread.
        TextViewUtils.setBold(subject);
        messagePreviewItemBindingItemMailPreviewBinding.textSubject.setText(item.getTheme());
        TextView player = messagePreviewItemBindingItemMailPreviewBinding.textPlayer;
        l_2.d(player, "textPlayer");
        // The player name gets its own handler reporting a PlayerRef; a click there reaches this
        // handler, not the row's.
        ThrottledListenersKt.setThrottledClickListener(player, new SubjectClickHandler(listener, item));
        LinearLayout root = messagePreviewItemBindingItemMailPreviewBinding.getRoot();
        l_2.d(root, "root");
        // Anywhere else on the row reports a MailPreviewWrapper, so the listener can tell the two
        // clicks apart by type.
        ThrottledListenersKt.setThrottledClickListener(root, new RowClickHandler(listener, item));
    }
}
