/*
 * Creates sku "s1" in one unit of work and renames it in a second, then expects the first event
 * read back for "s1" to carry a Sku payload, meaning a snapshot rather than a SkuNamedEvent.
 */
package com.yn.supplier.sku.domain;

import static org.junit.Assert.assertEquals;

import org.axonframework.commandhandling.model.Repository;
import org.axonframework.eventsourcing.eventstore.EventStore;
import org.axonframework.messaging.unitofwork.DefaultUnitOfWork;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.context.junit4.SpringRunner;
import org.springframework.transaction.annotation.Transactional;

@RunWith(SpringRunner.class)
@SpringBootTest
@Transactional
public class SkuConfigTest {

    @Autowired
    private Repository<Sku> skuRepository;
    @Autowired
    private EventStore eventStore;

    @Test
    public void renamedSkuIsSnapshotted() throws Exception {
        // Each unit of work is started with a null message, and execute or executeWithResult runs
        // the task and commits it.
        DefaultUnitOfWork.startAndGet(null).executeWithResult(() -> skuRepository.newInstance(() -> new Sku("s1", "a")));
        DefaultUnitOfWork.startAndGet(null).execute(() -> skuRepository.load("s1").execute(sku -> sku.rename("b")));
        // next() returns the first entry of the stream for "s1".
        assertEquals(Sku.class, eventStore.readEvents("s1").next().getPayloadType());
    }
}
