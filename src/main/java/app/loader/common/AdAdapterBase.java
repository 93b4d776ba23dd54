/*
 * Shared adapter state: the handler is fixed at construction, while entryFactory stays replaceable
 * and must be set before entries are added.
 */
package app.loader.common;

/** What every adapter holds: the caller's handler and the factory for its registry's entries. */
public abstract class AdAdapterBase {
    public final AdHandler handler;
    public EntryFactoryBase entryFactory;

    protected AdAdapterBase(AdHandler handler) {
        this.handler = handler;
    }
}
