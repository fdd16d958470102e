package com.yalantis.ucrop;

/** Stand-in for uCrop's fragment callback: progress and the crop result. */
public interface UCropFragmentCallback {
    void loadingProgress(boolean showLoader);

    void onCropFinish(UCropFragment.UCropResult result);
}
