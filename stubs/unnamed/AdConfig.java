/* Stand-in for the ad service's ad kinds. */
package unnamed;

public enum AdConfig {
    INTERSTITIAL
}
