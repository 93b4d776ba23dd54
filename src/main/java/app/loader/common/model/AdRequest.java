/*
 * Immutable key holder; AdLoaderBase reads the key only to name a missing entry.
 */
package app.loader.common.model;

/** A request for the ad registered under key. */
public class AdRequest {
    public final String key;

    public AdRequest(String key) {
        this.key = key;
    }
}
