package ysf.kit.core.sdk.ui.session;

import java.io.Serializable;

/** Stand-in for the customer-service kit's chat-screen customization: input style and list background. */
public class Customization implements Serializable {
    public int inputPanelStyle;
    /** A drawable resource id (Integer) or null. */
    public Object messageListBackground;
    public int messageListBackgroundColor;
}
