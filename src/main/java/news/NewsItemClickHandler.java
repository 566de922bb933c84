package news;

import android.content.Context;
import android.view.View;

import app.functional.Function1;

import app.network.RetrofitProvider;

import app.ui.IntentLauncherKt;

import jd.Intrinsics;
import jd.Lambda;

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
        // RetrofitProvider.Companion.getInstance(). This handler is only attached when the url is
        // non-null.
        IntentLauncherKt.openUrl(context, Intrinsics.stringPlus(RetrofitProvider.Companion.getInstance(), this.item.getUrl()));
    }
}
