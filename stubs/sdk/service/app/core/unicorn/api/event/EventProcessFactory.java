package sdk.service.app.core.unicorn.api.event;

/** Stand-in for the customer-service kit's event hook factory: the processor of an event type, or null. */
public interface EventProcessFactory {
    EventProcessor getEventProcessor(int eventType);
}
