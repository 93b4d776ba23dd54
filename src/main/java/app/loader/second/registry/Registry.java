package app.loader.second.registry;

import app.loader.common.RegistryBase;

/** This adapter's key to placement entries. */
public class Registry extends RegistryBase {
}
