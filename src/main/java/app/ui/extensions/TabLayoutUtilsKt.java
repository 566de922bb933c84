/*
 * Connects a TabLayout to a callback that receives the zero-based position of each newly selected
 * tab. The listener is added rather than set, so earlier listeners stay in place and each call
 * adds one more.
 */
package app.ui.extensions;

import com.google.android.material.tabs.TabLayout;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class TabLayoutUtilsKt {
    /**
     * Only onTabSelected forwards the tab position to onSelected; the other callbacks ignore the tab.
     */
    public static final void setOnTabSelectedCallback(TabLayout tabLayout, final Function1<? super Integer, Unit> function1) {
        Intrinsics.checkNotNullParameter(tabLayout, "<this>");
        Intrinsics.checkNotNullParameter(function1, "onSelected");
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            // Tapping the tab that is already selected lands here and does not reach the callback.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Intrinsics.checkNotNullParameter(tab, "tab");
                function1.invoke(Integer.valueOf(tab.getPosition()));
            }
        });
    }
}
