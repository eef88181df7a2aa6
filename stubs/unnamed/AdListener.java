package unnamed;

/** Stand-in for the ad service's load callback. */
public interface AdListener {
    void onAdLoaded();
}
