package com.stfalcon.chatkit.commons;

import android.widget.ImageView;

/** Stand-in for chatkit's image loader callback: the app loads avatars and images through it. */
public interface ImageLoader {
    void loadImage(ImageView imageView, String url, Object payload);
}
