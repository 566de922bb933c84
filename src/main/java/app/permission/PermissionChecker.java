package app.permission;

import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Binder;

import androidx.annotation.RecentlyNonNull;
import androidx.core.util.Pair;

import com.google.android.gms.common.util.PlatformVersion;

/**
 * Wraps package manager and permission queries for a context.
 */
public class PermissionChecker {

    @RecentlyNonNull
    protected final Context context;

    /**
     * Creates instance of this class.
     *
     * @param context A context.
     */
    public PermissionChecker(@RecentlyNonNull Context context) {
        this.context = context;
    }

    /**
     * Checks a caller's permission.
     *
     * @param permission Permission to check.
     */
    public int checkCallingPermission(@RecentlyNonNull String permission) {
        // Returns PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED. Outside an incoming
        // binder call, this checks this process's own permissions.
        return this.context.checkCallingOrSelfPermission(permission);
    }

    /**
     * Checks permission for a package.
     *
     * @param permName    Permission to check.
     * @param packageName Package to check.
     */
    public int checkPackagePermission(@RecentlyNonNull String permName, @RecentlyNonNull String packageName) {
        return this.context.getPackageManager().checkPermission(permName, packageName);
    }

    /**
     * Returns the information about an application with specified package name.
     *
     * @param packageName The full name (i.e. com.google.apps.contacts) of an application.
     * @param flags       Additional option flags.
     */
    @RecentlyNonNull
    public ApplicationInfo getAppInfo(@RecentlyNonNull String packageName, int flags)
            throws PackageManager.NameNotFoundException {
        return this.context.getPackageManager().getApplicationInfo(packageName, flags);
    }

    /**
     * Returns a label of an application.
     *
     * @param packageName The full name (i.e. com.google.apps.contacts) of an application.
     */
    @RecentlyNonNull
    public CharSequence getAppLabel(@RecentlyNonNull String packageName)
            throws PackageManager.NameNotFoundException {
        // Throws NameNotFoundException when the package is not installed or not visible to this
        // app.
        return this.context.getPackageManager().getApplicationLabel(this.context.getPackageManager().getApplicationInfo(packageName, 0));
    }

    /**
     * Returns the label and the icon of an application.
     */
    @RecentlyNonNull
    public Pair<CharSequence, Drawable> getAppLabelAndIcon(@RecentlyNonNull String packageName)
            throws PackageManager.NameNotFoundException {
        // The ApplicationInfo is fetched once and reused for both the label and the icon.
        ApplicationInfo info = this.context.getPackageManager().getApplicationInfo(packageName, 0);
        return Pair.create(this.context.getPackageManager().getApplicationLabel(info),
                this.context.getPackageManager().getApplicationIcon(info));
    }

    /**
     * Returns the information about a package.
     *
     * @param packageName The full name (i.e. com.google.apps.contacts) of an application.
     * @param flags       Additional option flags.
     */
    @RecentlyNonNull
    public PackageInfo getPackageInfo2(@RecentlyNonNull String packageName, int flags)
            throws PackageManager.NameNotFoundException {
        return this.context.getPackageManager().getPackageInfo(packageName, flags);
    }

    /**
     * Returns whether the calling process is an Instant App.
     */
    public boolean isCallerInstantApp() {
        // A caller with our own uid, including a plain in-process call, is answered from this
        // process's cached instant app check.
        if (Binder.getCallingUid() == android.os.Process.myUid()) {
            return InstantAppChecker.isInstantApp2(this.context);
        } else if (PlatformVersion.isAtLeastO()) {
            // Look up the caller's package name and ask the package manager whether it is an
            // instant app
            String packageNameForUid;
            packageNameForUid = this.context
                    .getPackageManager()
                    .getNameForUid(Binder.getCallingUid());
            // getNameForUid gives null for an unknown uid, and that caller is then reported as not
            // an instant app.
            if (packageNameForUid != null) {
                return this.context
                        .getPackageManager()
                        .isInstantApp(packageNameForUid);
            }
        }
        // Before O there is no package manager query for another caller, so the result is false.
        return false;
    }

    /**
     * Checks whether the given package belongs to the given uid.
     */
    @TargetApi(19)
    public final boolean isPackageOfUid(int uid, @RecentlyNonNull String packageName) {
        // On KitKat and later, checkPackage throws SecurityException when the package does not
        // belong to the uid. That exception is the only "no" answer here.
        if (PlatformVersion.isAtLeastKitKat()) {
            try {
                AppOpsManager appOpsManager = (AppOpsManager) this.context.getSystemService(Context.APP_OPS_SERVICE);
                // A missing service ends in NullPointerException, which the SecurityException
                // handler does not catch.
                if (appOpsManager == null) {
                    throw new NullPointerException("context.getSystemService(Context.APP_OPS_SERVICE) is null");
                }
                appOpsManager.checkPackage(uid, packageName);
                return true;
            } catch (SecurityException e) {
                return false;
            }
        } else {
            // Older versions search the uid's package list instead. A null list or a null name
            // yields false.
            String[] packages = this.context.getPackageManager().getPackagesForUid(uid);
            if (packageName != null && packages != null) {
                for (int i = 0; i < packages.length; ++i) {
                    if (packageName.equals(packages[i])) {
                        return true;
                    }
                }
            }
            return false;
        }
    }
}
