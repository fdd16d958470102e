package com.stfalcon.chatkit.commons.models;

import java.util.Date;

/** Stand-in for chatkit's message model. */
public interface IMessage {
    String getId();

    String getText();

    IUser getUser();

    Date getCreatedAt();
}
