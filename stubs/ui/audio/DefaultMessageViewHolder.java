package ui.audio;

/** Stand-in for the customer-service kit's row for message types it cannot show: the message's text content. */
public class DefaultMessageViewHolder extends TextMessageViewHolder {
}
