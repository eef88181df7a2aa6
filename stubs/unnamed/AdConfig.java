package unnamed;

/** Stand-in for the ad service's ad kinds. */
public enum AdConfig {
    INTERSTITIAL
}
