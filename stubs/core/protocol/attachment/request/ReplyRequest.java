package core.protocol.attachment.request;

/** Stand-in for the customer-service kit's quick-reply request: server session id and typed keyword. */
public class ReplyRequest {
    private long sessionId;
    private String keyword;

    public void setSessionId(long sessionId) {
        this.sessionId = sessionId;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
