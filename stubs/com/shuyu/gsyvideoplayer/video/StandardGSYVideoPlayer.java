package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

/**
 * Stand-in for GSYVideoPlayer's standard player view: no video decoder here. It keeps the source
 * set up and shows the thumbnail view it is given, with a back button and a title; playback is a
 * state (playing or paused) that GSYVideoManager can release.
 */
public class StandardGSYVideoPlayer extends FrameLayout {
    private final ImageView backButton;
    private View thumbImageView;
    private final TextView titleTextView;
    private String url = "";
    private boolean showFullAnimation;
    private boolean playing;
    private VideoAllCallBack videoAllCallBack;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        backButton = new ImageView(context);
        addView(backButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        titleTextView = new TextView(context);
        addView(titleTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url;
        return true;
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public View getThumbImageView() {
        return thumbImageView;
    }

    public void setThumbImageView(View view) {
        if (thumbImageView != null) removeView(thumbImageView);
        thumbImageView = view;
        addView(view, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public String getUrl() {
        return url;
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public void setShowFullAnimation(boolean showFullAnimation) {
        this.showFullAnimation = showFullAnimation;
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        this.videoAllCallBack = callBack;
    }

    /** Starts playing the source set up (no decoder: the player is only marked playing). */
    public void startPlayLogic() {
        playing = true;
        GSYVideoManager.instance().setCurrentPlayer(this);
    }

    public void onVideoPause() {
        playing = false;
    }

    public void onVideoResume() {
        if (GSYVideoManager.instance().getCurrentPlayer() == this) playing = true;
    }

    public boolean isPlaying() {
        return playing;
    }

    /** Stops playback; the player no longer resumes. */
    public void release() {
        playing = false;
    }
}
