/*
 * A BaseItemList-based adapter set up with two row delegates, MiscDelegate and MailDelegate, so
 * one list can show both kinds of rows; the other constructor arguments are passed as null.
 */
package composite;

import app.misc.MiscDelegate;

import mail.MailDelegate;

import items.BaseItemList;
import adapter.ItemDelegate;

public final class ConcatenatedAdapter extends BaseItemList {

    public ConcatenatedAdapter() {
        super(new ItemDelegate[]
                {
                        MiscDelegate.INSTANCE,
                        MailDelegate.INSTANCE
                },
                null,
                null,
                6,
                null);
    }
}
