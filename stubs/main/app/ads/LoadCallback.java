/* Stand-in for QueryInfoGenerationCallback of Google Mobile Ads (play-services-ads is not usable here). */
package app.ads;

public abstract class LoadCallback {
    public void onSuccess(AdLoader queryInfo) {
    }

    public void onFailure(String error) {
    }
}
