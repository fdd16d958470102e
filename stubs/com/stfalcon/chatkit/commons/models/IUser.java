package com.stfalcon.chatkit.commons.models;

/** Stand-in for chatkit's user model. */
public interface IUser {
    String getId();

    String getName();

    String getAvatar();
}
