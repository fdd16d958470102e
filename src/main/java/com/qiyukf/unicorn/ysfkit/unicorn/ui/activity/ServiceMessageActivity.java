/*
 * Hosts a customer-service chat session in a single ServiceSessionFragment. onCreate builds
 * SessionParams from one of three intent shapes (a "source" extra, a notification extra carrying
 * an IMMessage, or neither), hooks in a close listener, and hands the fragment a title-bar
 * container. An optional right title-bar button is built from ChatConfig options. Back presses go
 * to the fragment back stack, then the session fragment, then a configured event processor, and
 * finally finish(). After a state restore, one activity result is passed on to the fragment.
 */
package com.qiyukf.unicorn.ysfkit.unicorn.ui.activity;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.qiyukf.unicorn.ysfkit.R;
import com.qiyukf.unicorn.ysfkit.uikit.common.activity.BaseFragmentActivity;

import sdk.service.app.core.unicorn.ActivityStatusHelper;
import sdk.service.app.core.unicorn.ChatConfig;
import sdk.service.app.core.unicorn.api.SessionParams;
import sdk.service.app.core.unicorn.api.event.EventProcessor;
import sdk.service.app.core.unicorn.api.lifecycle.SessionLifeCycleListener;
import sdk.service.app.core.unicorn.api.lifecycle.SessionLifeCycleOptions;
import sdk.service.app.core.base.util.FragmentUtils;
import app.ui.translate.ServiceSessionFragment;

public class ServiceMessageActivity extends BaseFragmentActivity {

    public ServiceSessionFragment sessionFragment;
    /**
     * Set only in onRestoreInstanceState and cleared when a result is forwarded, so at most one
     * result reaches the fragment per restore.
     */
    public Boolean forwardActivityResult = Boolean.FALSE;

    public ImageView titleBarRightImage;
    public TextView titleBarRightText;

    /**
     * Set on the session's lifecycle options in onCreate, so when the session closes the exit hook
     * runs before the activity finishes.
     */
    public SessionLifeCycleListener closeListener = new SessionLifeCycleListener() {
        @Override
        public void onClose() {
            // 结束当前界面
            FragmentUtils.beforeExit(ServiceMessageActivity.this);
            ServiceMessageActivity.this.finish();
        }
    };

    /**
     * Called only from onCreate, once the image resource and click listener are both known to be
     * configured; the text label is optional.
     */
    public final void initTitleBarRightButton() {
        View view = LayoutInflater.from(this).inflate(R.layout.ysf_action_bar_right_custom_img_layout, null);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER_VERTICAL;
        view.setLayoutParams(lp);
        addTitleBarView(view);
        titleBarRightImage = (ImageView) view.findViewById(R.id.ysf_iv_title_bar_right_btn);
        titleBarRightImage.setImageResource(ChatConfig.getOptions().titleBarConfig.titleBarRightImg);
        titleBarRightText = (TextView) view.findViewById(R.id.ysf_tv_title_bar_right_btn);
        if (!TextUtils.isEmpty(ChatConfig.getOptions().titleBarConfig.titleBarRightText)) {
            // Long labels keep only their first four characters, so "Contact us" shows as "Cont".
            titleBarRightText.setText(ChatConfig.getOptions().titleBarConfig.titleBarRightText.length() > 4?ChatConfig.getOptions().titleBarConfig.titleBarRightText.substring(0, 4):ChatConfig.getOptions().titleBarConfig.titleBarRightText);
        } else {
            titleBarRightText.setVisibility(View.GONE);
        }
        // The listener is on the whole inflated view, so tapping either the image or the text
        // fires it.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChatConfig.getOptions().titleBarConfig.onTitleBarRightBtnClickListener.onTitleBarRightBtnClick(ServiceMessageActivity.this);
            }
        });
    }

    /**
     * 获取当前app名字
     */
    public final String getAppLabel() {
        // When the package lookup fails, the default service title string is used instead.
        String appLabel;
        try {
            PackageManager packageManager = getApplicationContext().getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            appLabel = packageManager.getApplicationLabel(applicationInfo).toString();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            appLabel = getString(R.string.ysf_service_title_default);
        }
        return appLabel;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // If the fragment is still null, the flag stays set and a later result can still be
        // forwarded.
        if (forwardActivityResult) {
            if (sessionFragment != null) {
                forwardActivityResult = Boolean.FALSE;
                sessionFragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The exit hook runs on every back press, even when the fragment or the back stack
        // consumes it.
        FragmentUtils.beforeExit(this);
        // Popping fragment back-stack entries comes before the session fragment gets a chance to
        // handle the press.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            super.onBackPressed();
        } else if (sessionFragment != null && sessionFragment.handleBackPressed()) {
            return;
        } else {
            if (ChatConfig.getOptions().sdkEvents != null && ChatConfig.getOptions().sdkEvents.eventProcessFactory != null) {
                // When the host app supplies a processor for this request, it takes over and the
                // activity is not finished here.
                EventProcessor eventProcessor = ChatConfig.getOptions().sdkEvents.eventProcessFactory.getEventProcessor(3);
                if (eventProcessor != null) {
                    eventProcessor.process("", this, null);
                } else {
                    finish();
                }
            } else {
                finish();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ysf_message_activity);
        // A titleBarRightImg of 0 counts as no button, so all three conditions must hold before
        // the button is built.
        if (ChatConfig.getOptions().titleBarConfig != null && ChatConfig.getOptions().titleBarConfig.titleBarRightImg != 0 && ChatConfig.getOptions().titleBarConfig.onTitleBarRightBtnClickListener != null) {
            initTitleBarRightButton();
        }
        // Paired with detach() in onDestroy.
        ActivityStatusHelper.attach(this);

        // The fragment receives this centred container, which is already in the title bar, to
        // place its own title content.
        LinearLayout container = new LinearLayout(this);
        container.setOrientation(LinearLayout.HORIZONTAL);
        container.setGravity(Gravity.CENTER);
        addTitleBarView(container);

        String sessionTitle;
        SessionParams sessionParams = null;

        Intent intent = getIntent();
        // An explicit "source" extra wins over the notification extra; the title comes from the
        // "title" extra and may be null.
        if (intent.hasExtra("source")) {
            sessionTitle = intent.getStringExtra("title");
            sessionParams = (SessionParams) intent.getSerializableExtra("source");
        } else if (intent.hasExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT")) {
            sessionTitle = getAppLabel();
            String source_title = getString(R.string.ysf_service_source_title_notification);
            // For a notification launch, the shop id comes from the session id of the message
            // carried in the extra.
            sessionParams = new SessionParams("com.qiyukf.notification", source_title, null);
            IMMessage message = (IMMessage) intent.getSerializableExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT");
            sessionParams.shopId = message.getSessionId();
        } else {
            sessionTitle = getAppLabel();
        }

        // A plain launch with neither extra gets empty params, so the code below never sees null.
        if (sessionParams == null) {
            sessionParams = new SessionParams(null, null, null);
        }

        // Lifecycle options are created if absent, so the close listener can always be attached.
        if (sessionParams.sessionLifeCycleOptions == null) {
            sessionParams.sessionLifeCycleOptions = new SessionLifeCycleOptions();
        }
        sessionParams.sessionLifeCycleOptions.setSessionLifeCycleListener(closeListener);

        sessionFragment = new ServiceSessionFragment();
        sessionFragment.initSession(sessionTitle, sessionParams, container);
        addFragment(R.id.message_fragment_container, sessionFragment);
    }

    @Override
    public void onDestroy() {
        // Detached before super.onDestroy(), which reverses the attach step from onCreate.
        ActivityStatusHelper.detach();
        super.onDestroy();
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Only a real restore, with a non-null bundle, turns on result forwarding.
        if (savedInstanceState != null) {
            forwardActivityResult = Boolean.TRUE;
        }
    }
}
