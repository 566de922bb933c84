/* Replacement for CommonUtils.resolveUnityEditorVersion of older Crashlytics (gone from the served 18.4.3): the string resource, or null. */
package com.google.firebase.crashlytics.internal.common;

import android.content.Context;

public final class g_2 {
    public static String z(Context context) {
        int id = CommonUtils.getResourcesIdentifier(context, "com.google.firebase.crashlytics.unity_version", "string");
        return id == 0 ? null : context.getResources().getString(id);
    }
}
