package unicorn.api.msg.render;

/** Stand-in for the customer-service kit's result of a custom render. */
public class RenderResult {
}
