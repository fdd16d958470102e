package com.opensource.svgaplayer;

/** Stand-in for SVGAPlayer's decoded animation: here the downloaded file's bytes. */
public class SVGAVideoEntity {
    private final byte[] data;

    public SVGAVideoEntity(byte[] data) {
        this.data = data;
    }
}
