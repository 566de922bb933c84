/*
 * Immutable menu entry with a required title and subtitle, an optional icon resource id and an
 * optional callback that receives the clicked MenuItem.
 */
package drawer;

import android.view.MenuItem;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class MenuEntry {
    private final Integer iconRes;
    private final Function1<MenuItem, Unit> clickListener;
    private final String subtitle;
    private final String title;

    public MenuEntry(String title, String subtitle, Integer iconRes, Function1<? super MenuItem, Unit> clickListener) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(subtitle, "subtitle");
        this.title = title;
        this.subtitle = subtitle;
        this.iconRes = iconRes;
        // The cast narrows a callback that accepts any supertype of MenuItem to
        // Function1<MenuItem, Unit>. It is only ever invoked with a MenuItem, so the wider
        // parameter type still fits.
        this.clickListener = (Function1<MenuItem, Unit>) clickListener;
    }

    public MenuEntry(String str, String str2, Integer num, Function1 function1, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Kotlin default-argument constructor. Bit 4 drops iconRes and bit 8 drops clickListener;
        // for example, mask 12 sets both to null. Lower bits are not read, so title and subtitle
        // are always taken from the arguments.
        this(str, str2, (mask & 4) != 0 ? null : num, (mask & 8) != 0 ? null : function1);
    }

    public final Integer getIconRes() {
        return iconRes;
    }

    public final Function1<MenuItem, Unit> getClickListener() {
        return clickListener;
    }

    public final String getSubtitle() {
        return subtitle;
    }

    public final String getTitle() {
        return title;
    }
}
