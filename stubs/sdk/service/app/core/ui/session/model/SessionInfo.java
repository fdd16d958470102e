package sdk.service.app.core.ui.session.model;

/** Stand-in for the customer-service kit's open chat: the account the input panel writes to. */
public class SessionInfo {
    public final String account;

    public SessionInfo(String account) {
        this.account = account;
    }
}
