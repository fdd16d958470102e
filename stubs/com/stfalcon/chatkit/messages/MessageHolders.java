package com.stfalcon.chatkit.messages;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.stfalcon.chatkit.commons.ImageLoader;
import com.stfalcon.chatkit.commons.models.IMessage;
import com.stfalcon.chatkit.commons.models.MessageContentType;
import com.stfalcon.chatkit.utils.DateFormatter;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for chatkit's MessageHolders: the holder classes and layouts for text, image and
 * registered content-type messages, incoming and outgoing. Views are found by chatkit's id names
 * (messageText, messageTime, messageUserAvatar, image) in the given layouts.
 */
public class MessageHolders {
    /**
     * Rows are only text, image or registered types here, whereas chatkit's MessageHolders also
     * builds date-header rows.
     */
    static final int VIEW_TYPE_TEXT = 101;
    static final int VIEW_TYPE_IMAGE = 102;

    private final List<ContentType> contentTypes = new ArrayList<>();
    private int incomingTextLayout;
    private int outcomingTextLayout;
    private int incomingImageLayout;
    private int outcomingImageLayout;

    public interface ContentChecker<MESSAGE extends IMessage> {
        boolean hasContentFor(MESSAGE message, byte type);
    }

    private static class ContentType {
        final byte type;
        final Class<?> incomingHolder;
        final int incomingLayout;
        final Class<?> outcomingHolder;
        final int outcomingLayout;
        final ContentChecker<IMessage> checker;

        @SuppressWarnings("unchecked")
        ContentType(byte type, Class<?> incomingHolder, int incomingLayout, Class<?> outcomingHolder,
                    int outcomingLayout, ContentChecker<?> checker) {
            this.type = type;
            this.incomingHolder = incomingHolder;
            this.incomingLayout = incomingLayout;
            this.outcomingHolder = outcomingHolder;
            this.outcomingLayout = outcomingLayout;
            this.checker = (ContentChecker<IMessage>) checker;
        }
    }

    public <TYPE extends IMessage> MessageHolders registerContentType(
            byte type,
            Class<? extends BaseMessageViewHolder<?>> incomingHolder, int incomingLayout,
            Class<? extends BaseMessageViewHolder<?>> outcomingHolder, int outcomingLayout,
            ContentChecker<TYPE> contentChecker) {
        if (type == 0) {
            throw new IllegalArgumentException("content type must be greater or less than 0");
        }
        contentTypes.add(new ContentType(type, incomingHolder, incomingLayout, outcomingHolder,
                outcomingLayout, contentChecker));
        return this;
    }

    public MessageHolders setIncomingTextLayout(int layout) {
        incomingTextLayout = layout;
        return this;
    }

    public MessageHolders setOutcomingTextLayout(int layout) {
        outcomingTextLayout = layout;
        return this;
    }

    public MessageHolders setIncomingImageLayout(int layout) {
        incomingImageLayout = layout;
        return this;
    }

    public MessageHolders setOutcomingImageLayout(int layout) {
        outcomingImageLayout = layout;
        return this;
    }

    /** Positive view types are incoming, negative outgoing. */
    int getViewType(IMessage message, String senderId) {
        boolean outcoming = message.getUser() != null && message.getUser().getId().equals(senderId);
        int type = VIEW_TYPE_TEXT;
        boolean found = false;
        for (ContentType contentType : contentTypes) {
            if (contentType.checker.hasContentFor(message, contentType.type)) {
                type = contentType.type;
                found = true;
                break;
            }
        }
        if (!found && message instanceof MessageContentType.Image
                && ((MessageContentType.Image) message).getImageUrl() != null) {
            type = VIEW_TYPE_IMAGE;
        }
        return outcoming ? -type : type;
    }

    BaseMessageViewHolder<?> createHolder(ViewGroup parent, int viewType, ImageLoader imageLoader) {
        boolean outcoming = viewType < 0;
        int type = Math.abs(viewType);
        Class<?> holderClass;
        int layout;
        if (type == VIEW_TYPE_TEXT) {
            holderClass = outcoming ? OutcomingTextMessageViewHolder.class : IncomingTextMessageViewHolder.class;
            layout = outcoming ? outcomingTextLayout : incomingTextLayout;
        } else if (type == VIEW_TYPE_IMAGE) {
            holderClass = outcoming ? OutcomingImageMessageViewHolder.class : IncomingImageMessageViewHolder.class;
            layout = outcoming ? outcomingImageLayout : incomingImageLayout;
        } else {
            ContentType contentType = null;
            for (ContentType candidate : contentTypes) {
                if (candidate.type == type) {
                    contentType = candidate;
                }
            }
            holderClass = outcoming ? contentType.outcomingHolder : contentType.incomingHolder;
            layout = outcoming ? contentType.outcomingLayout : contentType.incomingLayout;
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        BaseMessageViewHolder<?> holder;
        try {
            // Only a public (View, Object) constructor is tried, and the payload is always null;
            // chatkit also falls back to a (View) constructor and passes the payload set for the
            // holder.
            holder = (BaseMessageViewHolder<?>) holderClass.getConstructor(View.class, Object.class)
                    .newInstance(view, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("holder " + holderClass.getName(), e);
        }
        holder.imageLoader = imageLoader;
        return holder;
    }

    public abstract static class BaseMessageViewHolder<MESSAGE extends IMessage> extends RecyclerView.ViewHolder {
        protected Object payload;
        protected ImageLoader imageLoader;

        public BaseMessageViewHolder(View itemView, Object payload) {
            super(itemView);
            this.payload = payload;
        }

        public abstract void onBind(MESSAGE message);

        protected <V extends View> V findByName(String name) {
            int id = itemView.getResources().getIdentifier(name, "id", itemView.getContext().getPackageName());
            return id == 0 ? null : itemView.<V>findViewById(id);
        }

        protected void bindCommon(IMessage message) {
            TextView time = findByName("messageTime");
            if (time != null) {
                time.setText(DateFormatter.format(message.getCreatedAt(), DateFormatter.Template.TIME));
            }
            ImageView avatar = findByName("messageUserAvatar");
            if (avatar != null && imageLoader != null && message.getUser() != null) {
                imageLoader.loadImage(avatar, message.getUser().getAvatar(), null);
            }
        }
    }

    public static class BaseTextMessageViewHolder<MESSAGE extends IMessage> extends BaseMessageViewHolder<MESSAGE> {
        public BaseTextMessageViewHolder(View itemView, Object payload) {
            super(itemView, payload);
        }

        @Override
        public void onBind(MESSAGE message) {
            TextView text = findByName("messageText");
            if (text != null) {
                text.setText(message.getText());
            }
            bindCommon(message);
        }
    }

    public static class IncomingTextMessageViewHolder<MESSAGE extends IMessage> extends BaseTextMessageViewHolder<MESSAGE> {
        public IncomingTextMessageViewHolder(View itemView, Object payload) {
            super(itemView, payload);
        }
    }

    public static class OutcomingTextMessageViewHolder<MESSAGE extends IMessage> extends BaseTextMessageViewHolder<MESSAGE> {
        public OutcomingTextMessageViewHolder(View itemView, Object payload) {
            super(itemView, payload);
        }
    }

    public static class BaseImageMessageViewHolder<MESSAGE extends MessageContentType.Image> extends BaseMessageViewHolder<MESSAGE> {
        public BaseImageMessageViewHolder(View itemView, Object payload) {
            super(itemView, payload);
        }

        @Override
        public void onBind(MESSAGE message) {
            ImageView image = findByName("image");
            if (image != null && imageLoader != null) {
                imageLoader.loadImage(image, message.getImageUrl(), null);
            }
            bindCommon(message);
        }
    }

    public static class IncomingImageMessageViewHolder<MESSAGE extends MessageContentType.Image> extends BaseImageMessageViewHolder<MESSAGE> {
        public IncomingImageMessageViewHolder(View itemView, Object payload) {
            super(itemView, payload);
        }
    }

    public static class OutcomingImageMessageViewHolder<MESSAGE extends MessageContentType.Image> extends BaseImageMessageViewHolder<MESSAGE> {
        public OutcomingImageMessageViewHolder(View itemView, Object payload) {
            super(itemView, payload);
        }
    }
}
