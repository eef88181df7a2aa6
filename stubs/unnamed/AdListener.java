/* Stand-in for the ad service's load callback. */
package unnamed;

public interface AdListener {
    void onAdLoaded();
}
