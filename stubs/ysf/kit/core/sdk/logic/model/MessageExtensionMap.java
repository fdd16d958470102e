package ysf.kit.core.sdk.logic.model;

import java.util.HashMap;

/** Stand-in for the customer-service kit's local extension fields of a message. */
public class MessageExtensionMap extends HashMap<String, Object> {
}
