/* Stand-in for NativeAd.Image of Google Mobile Ads (play-services-ads is not usable here, see com/google/android/gms/ads). */
package ads.data;

public abstract class NativeImage {
}
