package app.ui.extensions;

import com.google.android.material.tabs.TabLayout;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class TabLayoutUtilsKt {
    /**
     * Only callback b forwards tab.g() to onSelected; callbacks a and c ignore the tab.
     */
    public static final void setOnTabSelectedCallback(TabLayout tabLayout, final Function1<? super Integer, Unit> function1) {
        Intrinsics.checkNotNullParameter(tabLayout, "<this>");
        Intrinsics.checkNotNullParameter(function1, "onSelected");
        // The listener is added, not replaced, so each call registers another callback.
        tabLayout.d(new TabLayout.d_2() {
            @Override
            public void c(TabLayout.Tab tab) {
            }

            @Override
            public void a(TabLayout.Tab tab) {
            }

            @Override
            public void b(TabLayout.Tab tab) {
                Intrinsics.checkNotNullParameter(tab, "tab");
                function1.invoke(Integer.valueOf(tab.g()));
            }
        });
    }
}
