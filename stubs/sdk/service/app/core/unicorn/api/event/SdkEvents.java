package sdk.service.app.core.unicorn.api.event;

/** Stand-in for the customer-service kit's event hooks: the factory of per-event processors. */
public class SdkEvents {
    public EventProcessFactory eventProcessFactory;
}
