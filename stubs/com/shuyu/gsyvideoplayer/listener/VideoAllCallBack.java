package com.shuyu.gsyvideoplayer.listener;

/** Stand-in for GSYVideoPlayer's player event callback (callers only set or clear it). */
public interface VideoAllCallBack {
}
