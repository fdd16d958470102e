package core.protocol.attachment.model;

/** Stand-in for the customer-service kit's quick-reply answer from the server: the suggested replies. */
public class QuickReplyData {
    /** One suggested reply. */
    public static class QuickReplyItem {
        private final String text;

        public QuickReplyItem(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }
    }
}
