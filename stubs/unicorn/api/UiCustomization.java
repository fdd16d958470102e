package unicorn.api;

/**
 * Stand-in for the customer-service kit's UI customization. Resource ids and colours of 0 (sizes
 * of 0 or less) mean "not set".
 */
public class UiCustomization {
    /** 1 = light title-bar icons. */
    public int titleBarStyle;
    public int avatarShape;
    public boolean hideLeftAvatar;
    public boolean hideRightAvatar;
    public float tipsTextSize;
    public int tipsTextColor;
    public int audioMsgAnimationLeft;
    public int audioMsgAnimationRight;
    public int msgItemBackgroundLeft;
    public int msgItemBackgroundRight;
    public int textMsgColorLeft;
    public int textMsgColorRight;
    public int hyperLinkColorLeft;
    public int hyperLinkColorRight;
    public float textMsgSize;
}
