/*
 * Immutable event payload holding an id and a name; only the id has a getter.
 */
package com.yn.supplier.sku.domain;

public class SkuNamedEvent {

    private final String id;
    private final String name;

    public SkuNamedEvent(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }
}
