package com.stfalcon.chatkit.commons.models;

/** Stand-in for chatkit's marker of messages with special content. */
public interface MessageContentType extends IMessage {
    interface Image extends IMessage {
        String getImageUrl();
    }
}
