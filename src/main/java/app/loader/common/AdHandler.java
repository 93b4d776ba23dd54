/*
 * Single-method ad lookup, which AdLoaderBase calls only with a non-null placement.
 */
package app.loader.common;

import android.content.Context;

/** The caller's: gives the ad for a placement, or null when it has none. */
public interface AdHandler {
    Object getAd(Context context, String placement);
}
