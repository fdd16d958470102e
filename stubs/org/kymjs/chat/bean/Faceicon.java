package org.kymjs.chat.bean;

/** Stand-in for the kymjs chat keyboard's face sticker (no stickers are offered here). */
public class Faceicon {
}
