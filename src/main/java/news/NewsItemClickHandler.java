package news;

import android.content.Context;
import android.view.View;

import kotlin.jvm.functions.Function1;

import app.network.RetrofitProvider;

import app.ui.IntentLauncherKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

final class NewsItemClickHandler extends Lambda implements Function1 {
    final NewsItem item;

    NewsItemClickHandler(NewsItem item) {
        super(1);
        this.item = item;
    }

    @Override
    public Object invoke(Object p1) {
        onClick((View) p1);
        return Unit.INSTANCE;
    }

    public final void onClick(View it) {
        Intrinsics.checkNotNullParameter(it, "it");
        Context context = it.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "it.context");
        // The item's url is appended to the string form of
        // RetrofitProvider.getBaseUrl(). This handler is only attached when the url is
        // non-null.
        IntentLauncherKt.openUrl(context, Intrinsics.stringPlus(RetrofitProvider.getBaseUrl(), this.item.getUrl()));
    }
}
