/*
 * Each registry instance owns its own HashMap, which EntryFactoryBase fills through this public
 * field.
 */
package app.loader.common;

import java.util.HashMap;
import java.util.Map;

/** Maps a request key to the placement that the adapter's network knows. */
public abstract class RegistryBase {
    public final Map<String, String> entries = new HashMap<>();
}
