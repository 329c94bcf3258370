/*
 * Starts the Spring Boot application and adds two Axon beans to its context: a factory for an
 * aggregate snapshotter and a cache adapter over a JCache cache named "sku".
 */
package com.yn.supplier;

import javax.cache.Caching;
import javax.cache.configuration.MutableConfiguration;
import org.axonframework.common.caching.JCacheAdapter;
import org.axonframework.spring.eventsourcing.SpringAggregateSnapshotterFactoryBean;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.Bean;

@SpringBootApplication
public class SupplierApplication {

    public static void main(String[] args) {
        SpringApplication.run(SupplierApplication.class, args);
    }

    @Bean
    public SpringAggregateSnapshotterFactoryBean snapshotter() {
        return new SpringAggregateSnapshotterFactoryBean();
    }

    @Bean
    public JCacheAdapter cacheAdapter() {
        // Store-by-value false makes the cache keep references to the stored objects, not copies;
        // under JCache, createCache fails if the manager already holds a cache named "sku".
        return new JCacheAdapter(Caching.getCachingProvider().getCacheManager()
                .createCache("sku", new MutableConfiguration<>().setStoreByValue(false)));
    }
}
