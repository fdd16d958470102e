package com.yalantis.ucrop;

import android.content.Intent;

/** Stand-in for uCrop's crop fragment: only its result type is used here. */
public class UCropFragment {

    /** A crop's result code and data (the output as UCrop.getOutput reads it). */
    public static class UCropResult {
        public int mResultCode;
        public Intent mResultData;

        public UCropResult(int resultCode, Intent data) {
            mResultCode = resultCode;
            mResultData = data;
        }
    }
}
