/*
 * Ties the common entry factory to this adapter's own Registry type.
 */
package app.loader.third.registry;

import app.loader.common.EntryFactoryBase;

public class EntryFactory extends EntryFactoryBase {
    public EntryFactory(Registry registry) {
        super(registry);
    }
}
