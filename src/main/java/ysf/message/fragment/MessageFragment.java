/*
 * Runs a chat screen for one account and session type: a message list and an input panel, message
 * sending and receiving through the messaging SDK services, and voice playback that switches
 * between speaker and earpiece as the proximity sensor reports. onActivityCreated reads the
 * arguments and builds the SessionController. It then runs the login listener at once, or waits
 * for login, to register the incoming-message observer and build the adapter and panel. Resume and
 * pause forward to both views, set or clear the chatting account, and attach or detach the audio
 * listener and sensor. showScreenLock and hideScreenLock share screenLockView and the player's
 * stream state.
 */
package ysf.message.fragment;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.nimlib.p.j_2;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.ysf.YsfService;
import com.qiyukf.unicorn.ysfkit.R;

import ysf.kit.core.sdk.ui.common.fragment.BaseFragment;
import ysf.kit.core.sdk.ui.common.media.audio.AudioSession;
import ysf.kit.core.sdk.ui.common.media.audio.control.AudioListener;
import ysf.kit.core.sdk.ui.session.Customization;
import ysf.kit.core.sdk.ui.session.audio.AudioPlayer;
import ysf.kit.core.sdk.ui.session.module.ChatCallback;
import ysf.kit.core.sdk.ui.session.module.SessionController;
import ysf.kit.core.sdk.ui.session.module.list.MessageAdapter;
import app.message.actions.InputPanel;
import sdk.service.app.core.unicorn.ChatConfig;
import ysf.kit.core.sdk.logic.model.MessageExtensionMap;
import sdk.service.app.core.base.config.AppSettings;
import ysf.kit.core.sdk.logic.protocol.attach.custom.card.ImAttachment;
import ysf.kit.core.sdk.logic.protocol.attach.entry.QuickEntryAttachment;
import ysf.kit.core.sdk.logic.session.MessageSender;
import ysf.kit.core.sdk.logic.session.ChatSessionHolder;

import java.util.List;

/**
 * 聊天Fragment
 */
public class MessageFragment extends BaseFragment implements ChatCallback {
    /**
     * Filled by readArguments from the arguments, then from fallbacks; changeAccount can replace
     * it later.
     */
    public String account;

    public SessionTypeEnum sessionType;

    public String initialText;

    public View rootView;

    // 中间列表
    public MessageAdapter messageAdapter;

    // 发送面板
    public InputPanel inputPanel;
    public SessionController sessionController;
    /**
     * Set when request 16 returns any result other than 20, so the next onResume skips its resume
     * work once; onResume then clears it.
     */
    public boolean resultPending = false;

    // 定制
    public Customization customization;

    // 界面控件
    public TextView tipsLabel;

    public LinearLayout adContainer;
    /**
     * These three stay null until initProximitySensor runs; proximitySensor can remain null on a
     * device without that sensor, which registration checks for.
     */
    public SensorManager sensorManager;
    public Sensor proximitySensor;
    public SensorEventListener proximityListener;

    // 处理登录状态变化
    public ChatConfig.LoginStatusListener loginStatusListener = new ChatConfig.LoginStatusListener() {
        @Override
        public void onLogin() {
            // This can run again on a later login; setupViews then reloads the existing adapter
            // and panel instead of creating new ones.
            observeMessages(true);
            setupViews();

            // 恢复会话
            if (isResumed()) {
                NIMClient.getService(MsgService.class).setChattingAccount(account, sessionType);
            }
        }
    };

    // 播放语音处理
    public AudioListener audioListener = new AudioListener() {

        @Override
        public void onAudioStart(AudioSession session) {
            getActivity().getWindow().setFlags(
                        WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                        WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

            // The voice-call stream means showScreenLock has moved playback to the earpiece, so
            // the user is told why the speaker is silent.
            if (AudioPlayer.getInstance(getActivity()).getStreamType() == AudioManager.STREAM_VOICE_CALL) {
                messageAdapter.showTip(R.string.ysf_audio_is_playing_by_earphone);
            }
        }

        @Override
        public void onAudioProgress(AudioSession session, long millisecond) {

        }

        @Override
        public void onAudioEnd(AudioSession session) {
            // setFlags with a value of 0 and this mask clears keep-screen-on.
            getActivity().getWindow().setFlags(0, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            // Playback ended, so the cover is removed even if the phone is still held near the
            // face.
            hideScreenLock();
        }
    };

    // 接收消息observer
    public Observer<List<IMMessage>> messageObserver = new Observer<List<IMMessage>>() {
        @Override
        public void onEvent(List<IMMessage> messages) {
            // Empty or null batches stop here, so the adapter and the hook only ever see non-empty
            // lists.
            if (messages == null || messages.isEmpty()) {
                return;
            }

            messageAdapter.onIncomingMessages(messages);
            // Hook for subclasses; it does nothing here.
            onMessagesReceived(messages);
        }
    };

    @Override
    public boolean sendMessage(IMMessage message, boolean resend) {
        // isMessageEnabled always returns true here, so this return applies only if a subclass
        // overrides it.
        if (!isMessageEnabled(true)) {
            return false;
        }

        // If a quick-entry message id is stored for this session, that earlier message is marked
        // as shown and saved before the new message goes out. The stored id is reset to an empty
        // string only when the lookup finds the message and it carries an ImAttachment; otherwise
        // the id stays stored.
        if (!TextUtils.isEmpty(AppSettings.getQuickEntryMessageId(ChatSessionHolder.getInstance().getSessionId(account)))) {
            IMMessage preMessage = j_2.b(AppSettings.getQuickEntryMessageId(ChatSessionHolder.getInstance().getSessionId(account)));
            if (preMessage != null) {
                if (preMessage.getAttachment() != null && preMessage.getAttachment() instanceof ImAttachment) {
                    ImAttachment imAttachment = (ImAttachment) preMessage.getAttachment();
                    imAttachment.setQuickEntryShown(true);
                    ((MessageExtensionMap) imAttachment.getExtension()).put("isAlreadyShowQuickEntry", true);
                    NIMClient.getService(YsfService.class).updateIMMessageStatus(preMessage, true);
                    AppSettings.saveQuickEntryMessageId(ChatSessionHolder.getInstance().getSessionId(account), "");
                }
            }
        }

        NIMClient.getService(YsfService.class).sendMessage(message, resend);

        // A resent message is already in the list, so only new messages are appended.
        if (!resend) {
            messageAdapter.appendMessage(message);
        }
        return true;
    }

    @Override
    public boolean isMessageEnabled(boolean showTips) {
        return true;
    }

    @Override
    public boolean isBackAllowed() {
        // Back is allowed only when the input panel does not consume the press.
        return inputPanel.consumeBackPress() ? false : true;
    }

    @Override
    public void collapseInputPanel() {
        inputPanel.collapse();
    }

    public void onMessagesReceived(List<IMMessage> messages) {
    }

    /**
     * 初始化
     */
    public final void findViews() {
        // 提示label
        tipsLabel = (TextView) rootView.findViewById(R.id.message_tips_label);
        // Lets links in the tip text respond to taps.
        tipsLabel.setMovementMethod(LinkMovementMethod.getInstance());

        adContainer = (LinearLayout) rootView.findViewById(R.id.ll_message_fragment_ad);
    }

    public View screenLockView;

    public final void showScreenLock() {
        if (getActivity() == null) {
            return;
        }
        // Ignores cheek touches and goes fullscreen while the phone is held to the ear.
        getActivity().getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_IGNORE_CHEEK_PRESSES,
                WindowManager.LayoutParams.FLAG_IGNORE_CHEEK_PRESSES);

        getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The cover layout is inflated into the decor view the first time only, then reused.
        if (screenLockView == null) {
            View.inflate(getActivity(), R.layout.ysf_screen_lock_layout, (ViewGroup) getActivity().getWindow().getDecorView());
            screenLockView = getActivity().findViewById(R.id.screen_lock_layout);
        }
        screenLockView.setVisibility(View.VISIBLE);

        // Switches to the earpiece only outside earphone mode and only if the player reports that
        // the stream changed; the volume keys then control the call stream.
        if (!AppSettings.isEarphoneMode() && AudioPlayer.getInstance(getActivity()).changeStreamType(AudioManager.STREAM_VOICE_CALL)) {
            getActivity().setVolumeControlStream(AudioManager.STREAM_VOICE_CALL);
        }
    }

    public final void hideScreenLock() {
        if (getActivity() == null) {
            return;
        }

        // There is nothing to undo if the cover was never shown or is already hidden. This also
        // stops the speaker tip from repeating on every far reading.
        if (screenLockView == null || screenLockView.getVisibility() == View.GONE) {
            return;
        }

        // Read before hiding, so the list can refresh after the cover is gone.
        boolean needRefresh = messageAdapter.shouldRefresh();

        getActivity().getWindow().setFlags(0, WindowManager.LayoutParams.FLAG_IGNORE_CHEEK_PRESSES);
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setSystemUiVisible(true);

        if (screenLockView != null) {
            screenLockView.setVisibility(View.GONE);
        }
        if (needRefresh) {
            messageAdapter.refresh();
        }
        // The stream is restored only outside earphone mode and only if the player reports a
        // change. Volume keys then go back to music, and the user is told playback is on the
        // speaker.
        if (!AppSettings.isEarphoneMode() && AudioPlayer.getInstance(getActivity()).restoreStreamType()) {
            getActivity().setVolumeControlStream(AudioManager.STREAM_MUSIC);
            messageAdapter.showTip(R.string.ysf_audio_switch_to_speaker);
        }
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public final void setSystemUiVisible(boolean visible) {
        // On older API levels this does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            View decorView = getActivity().getWindow().getDecorView();
            if (visible) {
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            } else {
                // A false argument also hides the navigation bar; this file only passes true.
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            }
        }
    }

    public final void setupViews() {
        // The first call creates the adapter; a later call, after another login, reloads it with
        // the current controller.
        if (messageAdapter == null) {
            messageAdapter = new MessageAdapter(sessionController, rootView, false, false);
        } else {
            messageAdapter.reload(sessionController, null);
        }

        if (inputPanel == null) {
            inputPanel = new InputPanel(sessionController, rootView, customization);
            inputPanel.setInitialText(initialText);
        } else {
            inputPanel.reload(sessionController);
            inputPanel.setInitialText(initialText);
        }

        // Customization comes from the arguments; with none, the defaults are a null background,
        // color 0 and panel style 0.
        if (customization != null) {
            inputPanel.applyCustomization(customization.inputPanelStyle);
            messageAdapter.applyCustomization(customization.messageListBackground, customization.messageListBackgroundColor);
        } else {
            // 没有定制，使用默认值
            messageAdapter.applyCustomization(null, 0);
            inputPanel.applyCustomization(0);
        }
    }

    public final void initProximitySensor() {
        // onResume calls this every time, and this guard makes every call after the first do
        // nothing.
        if (sensorManager != null) {
            return;
        }

        sensorManager = (SensorManager) getActivity().getSystemService(Context.SENSOR_SERVICE);
        proximitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
        proximityListener = new SensorEventListener() {
            @Override
            public void onSensorChanged(SensorEvent event) {
                if (event.sensor.getType() == Sensor.TYPE_PROXIMITY) {
                    float distance = event.values[0];
                    // A reading counts as near when it is below 5 and below the sensor's maximum
                    // range. With a maximum range of 5, a reading of 0 is near and a reading of 5
                    // is far. A near reading shows the cover only while audio plays, and any far
                    // reading hides it.
                    if (distance < 5.0f && distance < event.sensor.getMaximumRange()) {
                        if (AudioPlayer.getInstance(getActivity()).isPlaying()) {
                            showScreenLock();
                        }
                    } else {
                        hideScreenLock();
                    }
                }
            }

            @Override
            public void onAccuracyChanged(Sensor sensor, int accuracy) {
            }
        };
    }

    public final void registerProximitySensor() {
        if (proximitySensor != null && sensorManager != null && proximityListener != null) {
            // Register and unregister use the same guard, so a device without the sensor skips
            // both.
            sensorManager.registerListener(proximityListener, proximitySensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    public final void unregisterProximitySensor() {
        if (proximitySensor != null && sensorManager != null && proximityListener != null) {
            sensorManager.unregisterListener(proximityListener);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // findViews needs rootView from onCreateView, and readArguments builds the
        // sessionController that setupViews uses. Both must run before the login handling.
        findViews();
        // 初始化参数
        readArguments();

        /**
         * 注册登陆状态监听
         */
        if (ChatConfig.isLoggedIn()) {
            // Already logged in, so the listener runs directly instead of being queued.
            loginStatusListener.onLogin();
        } else {
            ChatConfig.addLoginListener(loginStatusListener);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 16 is handled here. Result 20 closes the activity; any other result keeps the
        // screen and sets resultPending. All other request codes go to the panel and the adapter.
        if (requestCode == 16) {
            if (resultCode == 20 && getActivity() != null) {
                getActivity().finish();
            } else {
                resultPending = true;
            }
        } else {
            inputPanel.onActivityResult(requestCode, resultCode, data);
            messageAdapter.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The panel exists only after login has run setupViews, so it may still be null here.
        if (inputPanel != null) {
            inputPanel.onConfigurationChanged();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached to the container here, because the fragment manager attaches the returned
        // view.
        rootView = inflater.inflate(R.layout.ysf_message_fragment, container, false);
        return rootView;
    }

    @Override
    public void onDestroy() {
        if (messageAdapter != null) {
            messageAdapter.onDestroy();
        }
        unregisterProximitySensor();
        // Observers are registered only on login, so they are removed only when login set up the views.
        if (messageAdapter != null) {
            observeMessages(false);
        }
        // The listener is removed in every case, which also covers a login that never came.
        ChatConfig.removeLoginListener(loginStatusListener);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (inputPanel != null) {
            inputPanel.onPause();
        }
        if (messageAdapter != null) {
            messageAdapter.onPause();
        }

        // Stops playback and detaches the listener so no audio callbacks reach a paused fragment.
        // The sensor is unregistered to match its registration in onResume.
        AudioPlayer.getInstance(getActivity()).stop();
        AudioPlayer.getInstance(getActivity()).removeListener(audioListener);

        unregisterProximitySensor();

        // The chatting account is cleared while the screen is paused; onResume sets it again.
        if (ChatConfig.isLoggedIn()) {
            NIMClient.getService(MsgService.class).setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE, SessionTypeEnum.None);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The whole resume step is skipped once after request 16 returns with a result other than
        // 20.
        if (!resultPending) {
            if (messageAdapter != null) {
                messageAdapter.onResume();
            }

            if (inputPanel != null) {
                inputPanel.onResume();
            }

            // onAfterResume runs after the input panel has resumed.
            if (messageAdapter != null) {
                messageAdapter.onAfterResume();
            }

            // 注册语音播放监听和距离传感器
            enableAudioRouting();

            if (ChatConfig.isLoggedIn()) {
                NIMClient.getService(MsgService.class).setChattingAccount(account, sessionType);

                // When session info exists and the session state is 0, each such resume sends a
                // quick-entry attachment carrying the session id.
                if (ChatSessionHolder.getInstance().getSessionInfo(sessionController.account) != null
                        && ChatSessionHolder.getInstance().getSessionState(account) == 0) {
                    QuickEntryAttachment quickEntryAttachment = new QuickEntryAttachment();
                    quickEntryAttachment.setSessionId(String.valueOf(ChatSessionHolder.getInstance().getSessionId(account)));
                    MessageSender.send(quickEntryAttachment, account, true);
                }
            }
        }
        // Cleared in every case, so at most one resume is skipped.
        resultPending = false;

    }

    public final void readArguments() {
        // The account comes from the arguments first, then from the AppSettings default, then from
        // MessageSender when c_2.j() is non-null. getArguments() must be non-null.
        account = getArguments().getString("account");
        if(TextUtils.isEmpty(account)){
            account = AppSettings.getDefaultAccount();
        }
        if (TextUtils.isEmpty(account) && com.netease.nimlib.c_2.j() != null) {
            account = MessageSender.getCurrentAccount();
        }
        sessionType =
                (SessionTypeEnum) getArguments().getSerializable("type");
        customization = (Customization) getArguments().getSerializable("customization");
        sessionController = new SessionController(this, account, sessionType, this);
    }

    public final void observeMessages(boolean enable) {
        MsgServiceObserve service = NIMClient.getService(MsgServiceObserve.class);
        service.observeReceiveMessage(messageObserver, enable);
        // MessageSender holds this fragment while messages are observed and null once observing
        // stops.
        MessageSender.setActiveFragment(enable ? this : null);
    }

    public final void enableAudioRouting() {
        AudioPlayer.getInstance(getActivity()).addListener(audioListener);
        initProximitySensor();
        registerProximitySensor();

        // In earphone mode the volume keys control the call stream, and otherwise the music
        // stream.
        if (AppSettings.isEarphoneMode()) {
            getActivity().setVolumeControlStream(AudioManager.STREAM_VOICE_CALL);
        } else {
            getActivity().setVolumeControlStream(AudioManager.STREAM_MUSIC);
        }
    }

    public void updateAdapter() {
        // messageAdapter is null until login has run setupViews.
        messageAdapter.reload(sessionController, null);
    }

    /**
     * Updates the field, the controller and the SDK chatting account together; the list itself is
     * reloaded only through updateAdapter.
     */
    public void changeAccount(String account) {
        this.account = account;
        sessionController.setAccount(account);
        NIMClient.getService(MsgService.class).setChattingAccount(account, sessionType);
    }
}
