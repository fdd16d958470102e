/*
 * Keeps the camera type, orientation, surface state and every filter and beauty level in fields,
 * but no stored level ever reaches a frame, so onDrawFrame only copies bytes once the surface
 * exists.
 */
package com.faceunity;

import android.content.Context;

/**
 * Stand-in for FaceUnity's face-beauty renderer (FURenderer over the Nama engine). No engine here:
 * it keeps the chosen filter and beauty levels, and a drawn frame comes back unchanged.
 */
public class FURenderer {
    private final int cameraType;
    private int inputImageOrientation;
    private boolean surfaceCreated;
    private String filterName = "origin";
    private float filterLevel = 1f;
    private float blurLevel, colorLevel, redLevel, cheekThinning, eyeEnlarging;
    private float intensityChin, intensityForehead, intensityNose, intensityMouth, eyeBright, toothWhiten;

    private FURenderer(Builder builder) {
        this.cameraType = builder.cameraType;
        this.inputImageOrientation = builder.inputImageOrientation;
    }

    public static class Builder {
        private int cameraType;
        private int inputImageOrientation;

        public Builder(Context context) {
        }

        /**
         * The argument is ignored, so no EGL context is ever made, whatever is passed.
         */
        public Builder createEGLContext(boolean create) {
            return this;
        }

        public Builder inputTextureType(int type) {
            return this;
        }

        public Builder setCurrentCameraType(int type) {
            cameraType = type;
            return this;
        }

        public Builder inputImageOrientation(int orientation) {
            inputImageOrientation = orientation;
            return this;
        }

        public FURenderer build() {
            return new FURenderer(this);
        }
    }

    public void onSurfaceCreated() {
        surfaceCreated = true;
    }

    public void onSurfaceDestroyed() {
        surfaceCreated = false;
    }

    public void onCameraChange(int displayRotation, int inputImageOrientation) {
        this.inputImageOrientation = inputImageOrientation;
    }

    /** Draws one frame of w x h pixels into readBack (here: a copy); returns 0, or -1 before onSurfaceCreated. */
    public int onDrawFrame(byte[] img, int w, int h, byte[] readBack, int readBackW, int readBackH, int flags) {
        if (!surfaceCreated) {
            return -1;
        }
        System.arraycopy(img, 0, readBack, 0, Math.min(img.length, readBack.length));
        return 0;
    }

    public void onFilterNameSelected(String name) {
        filterName = name;
    }

    public void onFilterLevelSelected(float level) {
        filterLevel = level;
    }

    public void onBlurLevelSelected(float level) {
        blurLevel = level;
    }

    public void onColorLevelSelected(float level) {
        colorLevel = level;
    }

    public void onRedLevelSelected(float level) {
        redLevel = level;
    }

    public void onCheekThinningSelected(float level) {
        cheekThinning = level;
    }

    public void onEyeEnlargeSelected(float level) {
        eyeEnlarging = level;
    }

    public void onIntensityChinSelected(float level) {
        intensityChin = level;
    }

    public void onIntensityForeheadSelected(float level) {
        intensityForehead = level;
    }

    public void onIntensityNoseSelected(float level) {
        intensityNose = level;
    }

    public void onIntensityMouthSelected(float level) {
        intensityMouth = level;
    }

    public void onEyeBrightSelected(float level) {
        eyeBright = level;
    }

    public void onToothWhitenSelected(float level) {
        toothWhiten = level;
    }
}
