/*
 * Writes into the entries map of the registry given at construction; a repeated key replaces its
 * earlier placement, as HashMap.put does.
 */
package app.loader.common;

/** Adds key to placement entries to one adapter's registry. */
public abstract class EntryFactoryBase {
    private final RegistryBase registry;

    protected EntryFactoryBase(RegistryBase registry) {
        this.registry = registry;
    }

    public void add(String key, String placement) {
        registry.entries.put(key, placement);
    }
}
