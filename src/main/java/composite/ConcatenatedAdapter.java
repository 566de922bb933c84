package composite;

import header.HeaderDelegate;

import mail.MailDelegate;

import items.BaseItemList;
import adapter.ItemDelegate;

public final class ConcatenatedAdapter extends BaseItemList {

    public ConcatenatedAdapter() {
        // Renders only header and mail rows, through their singleton delegates.
        super(new ItemDelegate[]
                {
                        HeaderDelegate.INSTANCE,
                        MailDelegate.INSTANCE
                },
                null,
                null,
                6,
                null);
    }
}
