package unicorn.api.msg.render;

import com.netease.nimlib.sdk.msg.model.IMMessage;

/** Stand-in for the customer-service kit's hook through which the app renders its own message types. */
public interface CustomRenderProvider {
    RenderResult render(IMMessage message);
}
