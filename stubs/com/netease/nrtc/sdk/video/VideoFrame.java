package com.netease.nrtc.sdk.video;

/**
 * Stand-in for NRTC's video frame: a buffer of I420 pixels (format 1), its rotation and time.
 * The buffer can be copied out and rotated in steps of 90 degrees.
 */
public class VideoFrame {
    public static final int FORMAT_I420 = 1;

    private final Buffer buffer;
    private final int rotation;
    private final long timestampMs;

    public VideoFrame(Buffer buffer, int rotation, long timestampMs) {
        this.buffer = buffer;
        this.rotation = rotation;
        this.timestampMs = timestampMs;
    }

    public Buffer getBuffer() {
        return buffer;
    }

    public int getRotation() {
        return rotation;
    }

    public long getTimestampMs() {
        return timestampMs;
    }

    public static Buffer asBuffer(byte[] data, int format, int width, int height) throws IllegalAccessException {
        if (format != FORMAT_I420) {
            throw new IllegalAccessException("unsupported format " + format);
        }
        return new Buffer(data.clone(), format, width, height);
    }

    public static class Buffer {
        private final byte[] data;
        private final int format;
        private final int width;
        private final int height;

        Buffer(byte[] data, int format, int width, int height) {
            this.data = data;
            this.format = format;
            this.width = width;
            this.height = height;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public int getFormat() {
            return format;
        }

        public void toBytes(byte[] out) {
            System.arraycopy(data, 0, out, 0, Math.min(data.length, out.length));
        }

        /** A copy turned clockwise by degrees (0, 90, 180 or 270): the Y plane, then the U and V planes. */
        public Buffer rotate(int degrees) {
            int turns = ((degrees % 360) + 360) % 360 / 90;
            if (turns == 0) {
                return new Buffer(data.clone(), format, width, height);
            }
            byte[] out = new byte[data.length];
            int ySize = width * height;
            int cw = width / 2, ch = height / 2;
            rotatePlane(data, 0, width, height, out, 0, turns);
            rotatePlane(data, ySize, cw, ch, out, ySize, turns);
            rotatePlane(data, ySize + cw * ch, cw, ch, out, ySize + cw * ch, turns);
            boolean swap = turns % 2 == 1;
            return new Buffer(out, format, swap ? height : width, swap ? width : height);
        }

        private static void rotatePlane(byte[] src, int from, int w, int h, byte[] dst, int to, int turns) {
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    int index;
                    if (turns == 1) {
                        index = x * h + (h - 1 - y);
                    } else if (turns == 2) {
                        index = (h - 1 - y) * w + (w - 1 - x);
                    } else {
                        index = (w - 1 - x) * h + y;
                    }
                    dst[to + index] = src[from + y * w + x];
                }
            }
        }

        public void release() {
        }
    }
}
