package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/** Stand-in for GSYVideoPlayer's manager: tracks the player that plays now and releases it. */
public class GSYVideoManager {
    private static final GSYVideoManager INSTANCE = new GSYVideoManager();
    private StandardGSYVideoPlayer currentPlayer;

    public static GSYVideoManager instance() {
        return INSTANCE;
    }

    public StandardGSYVideoPlayer getCurrentPlayer() {
        return currentPlayer;
    }

    public void setCurrentPlayer(StandardGSYVideoPlayer player) {
        currentPlayer = player;
    }

    public static void releaseAllVideos() {
        if (INSTANCE.currentPlayer != null) INSTANCE.currentPlayer.release();
        INSTANCE.currentPlayer = null;
    }
}
