package ui.audio;

/** Stand-in for the customer-service kit's tip row: centred text without avatar, as a notification row. */
public class TipsMessageViewHolder extends NotificationMessageViewHolder {
}
