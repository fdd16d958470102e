// Stand-in for uCrop (com.yalantis.ucrop, not served): callback of the embedded crop fragment.
package com.yalantis.ucrop;

public interface UCropFragmentCallback {
    void loadingProgress(boolean showLoader);

    void onCropFinish(UCropFragment.UCropResult result);
}
