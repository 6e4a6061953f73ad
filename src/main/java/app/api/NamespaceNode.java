package app.api;

import app.schema.BarcodeSchema;

/**
 * Node with a local name, namespace and prefix.
 */
public interface NamespaceNode {
    String getLocalName();
    String getNamespace();
    String getPrefix();
    /**
     * Schema definition bound to this node, typed as a BarcodeSchema.
     */
    BarcodeSchema getDefinition();
}
