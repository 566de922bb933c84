/*
 * Item list for a screen, built on BaseItemList with the caller's listener and a fixed table of
 * fifteen delegate singletons. The delegates are shared objects, so every SourceRegistry uses the
 * same instances.
 */
package app.sources;

import kotlin.jvm.internal.Intrinsics;

import items.BaseItemList;
import adapter.ItemDelegate;
import adapter.ItemListener;

import app.resources3.ResourcesDelegate;
import app.adprogress.AdProgressDelegate;
import app.misc.MiscDelegate;
import app.decoration.RoundedDecorationAdapter;
import playertitle.PlayerTitleAdapter;
import app.warning.WarningDelegate;
import app.character2.CharacterMainInfoDelegate;
import game.stats.CharacteristicsViewType;
import army.ArmyDelegate;
import app.transfer.TransferLogAdapterDelegate;
import app.playerstats.PlayerStatisticsAdapter;
import ui.talents.TalentsAdapter;
import blockheader.BlockHeaderDelegate;
import mastery.MasteryLevelDelegate;
import bannerad.BannerAdItemDelegate;

public final class SourceRegistry extends BaseItemList {
   public SourceRegistry(ItemListener listener) {
      // The trailing null, 4, null follow Kotlin's default-argument pattern: mask 4 is binary 100,
      // so the third parameter takes its default and the null passed for it is ignored. The last
      // null is the marker.
      super(new ItemDelegate[]{
            ResourcesDelegate.INSTANCE,
            AdProgressDelegate.INSTANCE,
            MiscDelegate.INSTANCE,
            RoundedDecorationAdapter.instance,
            PlayerTitleAdapter.INSTANCE,
            WarningDelegate.INSTANCE,
            CharacterMainInfoDelegate.instance,
            CharacteristicsViewType.INSTANCE,
            ArmyDelegate.INSTANCE,
            TransferLogAdapterDelegate.instance,
            PlayerStatisticsAdapter.INSTANCE,
            TalentsAdapter.INSTANCE,
            BlockHeaderDelegate.INSTANCE,
            MasteryLevelDelegate.INSTANCE,
            BannerAdItemDelegate.INSTANCE,
      }, listener, null, 4, null);
      // This null check runs only after the base constructor has already received the listener.
      Intrinsics.checkNotNullParameter(listener, "listener");
   }
}
