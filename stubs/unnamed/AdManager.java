/*
 * Stand-in for the ad service's interstitial: loadAd reports a load at once, showAd only logs;
 * nothing is fetched or shown.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.ExecutionException;

public class AdManager {
    private final AdConfig config;
    private final AdListener listener;

    public AdManager(Context context, AdConfig config, AdListener listener, boolean testMode)
            throws ExecutionException, InterruptedException {
        this.config = config;
        this.listener = listener;
    }

    public void loadAd() {
        listener.onAdLoaded();
    }

    public void showAd() throws ExecutionException, InterruptedException {
        AdLogger.log(config + " shown");
    }
}
