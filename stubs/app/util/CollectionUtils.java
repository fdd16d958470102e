package app.util;

import java.util.Collection;

/** Stand-in for the customer-service kit's collection helper. */
public class CollectionUtils {
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
