/*
 * Wires Sku aggregates for event sourcing: a prototype bean supplies a fresh Sku, a factory builds
 * aggregates from that bean by name, and the repository loads them through a cache, replays stored
 * events, and triggers snapshots through the injected snapshotter.
 */
package com.yn.supplier.sku.domain;

import org.axonframework.commandhandling.model.Repository;
import org.axonframework.common.caching.JCacheAdapter;
import org.axonframework.eventsourcing.AggregateFactory;
import org.axonframework.eventsourcing.CachingEventSourcingRepository;
import org.axonframework.eventsourcing.EventCountSnapshotTriggerDefinition;
import org.axonframework.eventsourcing.Snapshotter;
import org.axonframework.eventsourcing.eventstore.EventStore;
import org.axonframework.spring.eventsourcing.SpringPrototypeAggregateFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Scope;

@Configuration
public class SkuConfig {

    @Autowired
    private EventStore eventStore;
    @Autowired
    private Snapshotter snapshotter;

    @Bean
    @Scope("prototype")
    public Sku sku() {
        // 每次获取时创建一个新的aggregate对象
        return new Sku();
    }

    @Bean
    public AggregateFactory<Sku> skuFactory() {
        SpringPrototypeAggregateFactory<Sku> springPrototypeAggregateFactory = new SpringPrototypeAggregateFactory<>();
        // The name must match the sku() bean method; renaming either side breaks the lookup, and
        // the prototype scope gives each load its own instance.
        springPrototypeAggregateFactory.setPrototypeBeanName("sku");
        return springPrototypeAggregateFactory;
    }

    @Bean
    public Repository<Sku> skuRepository(AggregateFactory<Sku> factory, JCacheAdapter cacheAdapter) {
        // A threshold of 1 asks for snapshots as often as this trigger allows, so replays stay
        // short at the cost of more snapshot writes.
        EventCountSnapshotTriggerDefinition snapshotTriggerDefinition = new EventCountSnapshotTriggerDefinition(snapshotter, 1);
        return new CachingEventSourcingRepository<>(factory, eventStore, cacheAdapter, snapshotTriggerDefinition);
    }
}
