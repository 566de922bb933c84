/*
 * Extension helpers on Context that start an external activity, either to view a URL or to share
 * plain text. Each one builds an implicit intent and asks the package manager whether any activity
 * can take it. It then starts that activity, or logs the problem and shows a toast with a
 * localized error, so an intent with no handler never reaches startActivity.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.nordenor.as.heroeswm.R;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class IntentLauncherKt {
    /**
     * Sends the message both to the log under the IntentUtils tag and to a short toast, so the
     * user sees why nothing opened.
     */
    private static final void showError(Context context, String error) {
        Log.e("IntentUtils", error);
        Toast.makeText(context, (CharSequence)error, Toast.LENGTH_SHORT).show();
    }

    /**
     * Only activities matching the default category are counted, because those are the ones
     * startActivity can choose for an implicit intent. An empty list means false.
     */
    private static final boolean canResolve(Intent intent, Context context) {
        List<ResolveInfo> activities = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        Intrinsics.checkNotNullExpressionValue(activities, "mgr.queryIntentActivitie\u2026nager.MATCH_DEFAULT_ONLY)");
        return activities.size() > 0;
    }

    public static final void openUrl(Context $this$openUrl, String url) {
        Intrinsics.checkNotNullParameter($this$openUrl, "<this>");
        Intrinsics.checkNotNullParameter(url, "url");
        Intent browserIntent = new Intent("android.intent.action.VIEW");
        // Uri.parse does not validate the string, so any URL is accepted here and only the
        // resolution check decides whether a browser is found.
        browserIntent.setData(Uri.parse(url));
        if (canResolve(browserIntent, $this$openUrl)) {
            $this$openUrl.startActivity(browserIntent);
        } else {
            String message = $this$openUrl.getString(R.string.error_no_browser);
            Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.error_no_browser)");
            showError($this$openUrl, message);
        }

    }

    public static final void shareText(Context $this$shareText, String textToShare, String chooserTitle) {
        Intrinsics.checkNotNullParameter($this$shareText, "<this>");
        Intrinsics.checkNotNullParameter(textToShare, "textToShare");
        Intrinsics.checkNotNullParameter(chooserTitle, "chooserTitle");
        Intent sendIntent = new Intent("android.intent.action.SEND");
        sendIntent.putExtra("android.intent.extra.TEXT", textToShare);
        sendIntent.setType("text/plain");
        // Resolution is tested on the plain send intent. Only after that check passes is the
        // intent wrapped in a chooser titled with chooserTitle.
        if (canResolve(sendIntent, $this$shareText)) {
            $this$shareText.startActivity(Intent.createChooser(sendIntent, (CharSequence)chooserTitle));
        } else {
            String message = $this$shareText.getString(R.string.error_unable_to_share_text);
            Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.error_unable_to_share_text)");
            showError($this$shareText, message);
        }

    }
}
