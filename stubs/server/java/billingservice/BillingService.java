// Stand-in for the store's billing service (Play's in-app billing service, which can't be had here):
// registered with Robolectric under Play's action and package, so that the billing library 5.1.0 binds
// to it as on a phone. It answers unpaid: billing is supported, nothing is owned (unless a test's own
// call adds a purchase), no product is for sale, and every purchase or consume request is refused.
package billingservice;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;

import com.google.android.gms.internal.play_billing.zze;
import com.google.android.gms.internal.play_billing.zzg;

import java.util.ArrayList;

public class BillingService extends Binder implements zze {
    private static final String ACTION = "com.android.vending.billing.InAppBillingService.BIND";
    private static final String STORE = "com.android.vending";
    private static final int OK = 0;
    private static final int BILLING_UNAVAILABLE = 3;

    // owned purchases, one index across the lists: type, product id, purchase JSON
    private final ArrayList<String> types = new ArrayList<>();
    private final ArrayList<String> products = new ArrayList<>();
    private final ArrayList<String> purchases = new ArrayList<>();

    public BillingService() {
        // The library's Stub.asInterface takes the local interface under this descriptor
        attachInterface(this, "com.android.vending.billing.IInAppBillingService");
    }

    /** Lets the app's billing clients find this service (queryIntentServices) and bind to it. */
    public static BillingService register(Application app) {
        BillingService service = new BillingService();
        ComponentName name = new ComponentName(STORE, BillingService.class.getName());
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(name);
        shadowOf(app.getPackageManager()).addIntentFilterForService(name, new IntentFilter(ACTION));
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent(ACTION).setPackage(STORE).setComponent(name), name, service);
        return service;
    }

    /** A test's own purchase of productId ("inapp" or "subs"): owned from now on. */
    public synchronized void addPurchase(String type, String productId, String token) {
        types.add(type);
        products.add(productId);
        purchases.add("{\"productId\":\"" + productId + "\",\"purchaseToken\":\"" + token + "\",\"purchaseState\":0}");
    }

    private static Bundle answer(int code) {
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", code);
        return bundle;
    }

    private synchronized Bundle owned(String type) {
        ArrayList<String> ids = new ArrayList<>();
        ArrayList<String> data = new ArrayList<>();
        ArrayList<String> signatures = new ArrayList<>();
        for (int i = 0; i < types.size(); i++) {
            if (types.get(i).equals(type)) {
                ids.add(products.get(i));
                data.add(purchases.get(i));
                signatures.add("");
            }
        }
        Bundle bundle = answer(OK);
        bundle.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", ids);
        bundle.putStringArrayList("INAPP_PURCHASE_DATA_LIST", data);
        bundle.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", signatures);
        return bundle;
    }

    private static Bundle noProducts() {
        Bundle bundle = answer(OK);
        bundle.putStringArrayList("DETAILS_LIST", new ArrayList<>());
        return bundle;
    }

    @Override public IBinder asBinder() { return this; }

    // isBillingSupported, and with extra params
    @Override public int zzr(int api, String pkg, String type) { return OK; }
    @Override public int zzc(int api, String pkg, String type, Bundle extra) { return OK; }

    // getPurchases, with extra params, and the purchase history
    @Override public Bundle zzi(int api, String pkg, String type, String token) { return owned(type); }
    @Override public Bundle zzj(int api, String pkg, String type, String token, Bundle extra) { return owned(type); }
    @Override public Bundle zzh(int api, String pkg, String type, String token, Bundle extra) { return owned(type); }

    // getSkuDetails, and with extra params (also the product details)
    @Override public Bundle zzk(int api, String pkg, String type, Bundle skus) { return noProducts(); }
    @Override public Bundle zzl(int api, String pkg, String type, Bundle skus, Bundle extra) { return noProducts(); }

    // the buy intents, consume, acknowledge and in-app messages: refused
    @Override public Bundle zzf(int api, String pkg, String sku, String type, String payload) { return answer(BILLING_UNAVAILABLE); }
    @Override public Bundle zzg(int api, String pkg, String sku, String type, String payload, Bundle extra) { return answer(BILLING_UNAVAILABLE); }
    @Override public Bundle zzm(int api, String pkg, String sku, String type, Bundle extra) { return answer(BILLING_UNAVAILABLE); }
    @Override public int zza(int api, String pkg, String token) { return BILLING_UNAVAILABLE; }
    @Override public Bundle zze(int api, String pkg, String token, Bundle extra) { return answer(BILLING_UNAVAILABLE); }
    @Override public Bundle zzd(int api, String pkg, String token, Bundle extra) { return answer(BILLING_UNAVAILABLE); }
    @Override public void zzn(int api, String pkg, Bundle extra, zzg callback) throws android.os.RemoteException {
        callback.zza(answer(BILLING_UNAVAILABLE));
    }
}
