package com.qiyukf.unicorn.ysfkit.uikit.session.activity;

import android.content.Context;
import android.content.Intent;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.qiyukf.unicorn.ysfkit.uikit.common.activity.BaseActivity;
import java.util.ArrayList;

/** Stand-in for the customer-service kit's picture gallery: opened on the image messages, at one index. */
public class WatchMessagePictureActivity extends BaseActivity {
    public static void start(Context context, ArrayList<IMMessage> images, int index) {
        Intent intent = new Intent(context, WatchMessagePictureActivity.class);
        intent.putExtra("images", images);
        intent.putExtra("index", index);
        context.startActivity(intent);
    }
}
