/*
 * Event-sourced aggregate in which both creation and renaming only apply a naming event, and state
 * is rebuilt by replaying those events.
 */
package com.yn.supplier.sku.domain;

import static org.axonframework.commandhandling.model.AggregateLifecycle.apply;

import org.axonframework.commandhandling.model.AggregateIdentifier;
import org.axonframework.eventsourcing.EventSourcingHandler;

public class Sku {

    @AggregateIdentifier
    private String id;

    /**
     * Axon uses this no-argument constructor to build an empty instance before replaying events
     * into it.
     */
    public Sku() {
    }

    public Sku(String id, String name) {
        apply(new SkuNamedEvent(id, name));
    }

    public void rename(String name) {
        // Reuses the id set during replay.
        apply(new SkuNamedEvent(id, name));
    }

    @EventSourcingHandler
    public void on(SkuNamedEvent event) {
        // Only the id is kept; the name is not stored.
        id = event.getId();
    }
}
