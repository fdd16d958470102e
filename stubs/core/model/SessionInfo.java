package core.model;

/** Stand-in for the customer-service kit's per-session quick-reply settings: on/off and request interval (s). */
public class SessionInfo {
    private final boolean enabled;
    private final double interval;

    public SessionInfo(boolean enabled, double interval) {
        this.enabled = enabled;
        this.interval = interval;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public double getInterval() {
        return interval;
    }
}
