package sdk.service.app.core.base.api.message.action;

/**
 * Stand-in for the customer-service kit's input-panel action: icon (resource, or image url when 0),
 * title (string resource, or text when 0), title colour, and what a tap does.
 */
public abstract class MessageAction {
    private final int iconResId;
    private final String imageUrl;
    private final int titleId;
    private final String title;
    private final int actionFontColor;

    protected MessageAction(int iconResId, String imageUrl, int titleId, String title, int actionFontColor) {
        this.iconResId = iconResId;
        this.imageUrl = imageUrl;
        this.titleId = titleId;
        this.title = title;
        this.actionFontColor = actionFontColor;
    }

    public int getIconResId() {
        return iconResId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getTitleId() {
        return titleId;
    }

    public String getTitle() {
        return title;
    }

    public int getActionFontColor() {
        return actionFontColor;
    }

    public abstract void onClick();
}
