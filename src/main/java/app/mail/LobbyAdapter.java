/*
 * Builds the lobby list adapter by registering four row delegates, for resources, misc, mail
 * preview and banner ads, with BaseItemList and passing the click listener through. The listener
 * is checked as non-null only after the base constructor has already received it.
 */
package app.mail;

import bannerad.BannerAdItemDelegate;

import app.mail2.MailPreviewDelegate;

import app.resources3.ResourcesDelegate;

import kotlin.jvm.internal.Intrinsics;

import app.misc.MiscDelegate;

import items.BaseItemList;

import adapter.ItemDelegate;

import adapter.ItemListener;

public final class LobbyAdapter extends BaseItemList {
    public LobbyAdapter(ItemListener itemListener) {
        super(new ItemDelegate[]{ResourcesDelegate.INSTANCE, MiscDelegate.INSTANCE, MailPreviewDelegate.INSTANCE, BannerAdItemDelegate.INSTANCE}, itemListener, null, 4, null);
        Intrinsics.checkNotNullParameter(itemListener, "listener");
    }
}
