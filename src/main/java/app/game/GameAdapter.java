package app.game;

import app.resources.ResourcesNavigationHeaderDelegate;

import artifact.DrateVelDelegate;

import navigation2.ResourceNavigationDelegate;

import kotlin.jvm.internal.Intrinsics;

import app.misc.MiscDelegate;

import items.BaseItemList;

import adapter.ItemDelegate;

import adapter.ItemListener;

/**
 * List adapter for the game screen.
 */
public final class GameAdapter extends BaseItemList {
    public GameAdapter(ItemListener itemListener) {
        // Two different DrateVelDelegate classes are registered; the second is fully
        // qualified because its simple name clashes with the import.
        super(new ItemDelegate[]{MiscDelegate.INSTANCE, ResourcesNavigationHeaderDelegate.INSTANCE, ResourceNavigationDelegate.instance, DrateVelDelegate.INSTANCE, dratevel.DrateVelDelegate.INSTANCE}, itemListener, null, 4, null);
        Intrinsics.checkNotNullParameter(itemListener, "listener");
    }
}
