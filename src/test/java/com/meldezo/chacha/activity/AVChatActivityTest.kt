/*
 * Runs AVChatActivity between two new users, with the media permissions granted and a bare
 * Activity as the screen that starts the call. The outgoing test pays for diamonds, requests a
 * video call and opens the intent that was started. It then agrees and hangs up through
 * AVChatManager, checking which layouts show and the current chat id. The incoming test creates a
 * dialog on the server and feeds AVChatManager an incoming audio call. It then follows that call
 * through accept and a hang-up by the peer.
 */
package com.meldezo.chacha.activity

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import app.avchat.CallManager
import app.util.PermissionHelper
import com.meldezo.chacha.R
import com.meldezo.chacha.TestBackend
import com.meldezo.chacha.TestBackend.api
import com.meldezo.chacha.TestBackend.data
import com.meldezo.chacha.TestBackend.newUser
import com.meldezo.chacha.TestBackend.pay
import com.meldezo.chacha.TestBackend.waitFor
import com.meldezo.chacha.oberver.AppOberver
import com.meldezo.chacha.server.entity.ApiError
import com.meldezo.chacha.server.entity.user.UserInfo
import com.netease.nimlib.sdk.avchat.AVChatManager
import com.netease.nimlib.sdk.avchat.constant.AVChatEventType
import com.netease.nimlib.sdk.avchat.constant.AVChatType
import com.netease.nimlib.sdk.avchat.model.AVChatData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The call screen against the stand-in backend and the AV-call stand-in. */
@RunWith(RobolectricTestRunner::class)
class AVChatActivityTest {
    private lateinit var me: UserInfo
    private lateinit var peer: UserInfo
    private lateinit var host: Activity

    @Before
    fun signIn() {
        me = newUser()
        peer = newUser()
        // me becomes the session user with the bootstrap loaded, while peer exists only as a
        // backend account.
        TestBackend.signIn(me, bootstrap = true)
        host = Robolectric.buildActivity(Activity::class.java).setup().get()
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(*PermissionHelper.mediaPermissions)
    }

    private fun open(intent: Intent): AVChatActivity = Robolectric.buildActivity(AVChatActivity::class.java, intent).setup().get()

    @Test
    fun videoCallReachesTheCallScreenConnectsOnAgreeAndHangingUpEndsIt() {
        pay(me)
        // Starts as a non-null value, so the later assertNull shows that the callback ran and
        // reported no error.
        var result: ApiError? = ApiError("pending", 0, "")
        AVChatActivity.requestCall(host, AVChatType.VIDEO.value, peer) { result = it }
        waitFor { shadowOf(host).peekNextStartedActivity() != null }
        assertNull(result)
        val screen = open(shadowOf(host).nextStartedActivity)
        val video = screen.findViewById<View>(R.id.avchat_video_layout)
        assertEquals(View.VISIBLE, video.visibility)
        assertEquals("正在呼叫...", screen.findViewById<TextView>(R.id.video_state).text.toString())
        assertNotEquals(0L, AVChatManager.getInstance().currentChatId)

        AVChatManager.getInstance().calleeAck(AVChatEventType.CALLEE_ACK_AGREE)
        // A condition that never holds spins the looper for the full 5 s, so the agree event is
        // handled before the layout is checked.
        waitFor { false }
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.video_bottom_area).visibility)

        screen.findViewById<ImageView>(R.id.btn_video_hangup).performClick()
        waitFor { screen.findViewById<View>(R.id.video_end_area).visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.video_end_area).visibility)
        assertEquals(0L, AVChatManager.getInstance().currentChatId)
    }

    @Test
    fun incomingAudioCallRingsConnectsOnAcceptAndEndsWhenThePeerHangsUp() {
        pay(peer)
        // The peer opens a call dialog with me on the server, and its dialogId goes into the
        // AVChatData for the incoming call.
        val dialog = (data(api.avChat(peer.id, me.id, 1)) as Map<*, *>)["dialogId"] as String
        CallManager.context = host
        // CallManager gets the host as its context and is reset, and the incoming-call observer is
        // registered, all before the call is received.
        CallManager.reset()
        AppOberver.observeIncomingCall2(true)
        AVChatManager.getInstance().receiveCall(AVChatData(77L, peer.id.toString(), AVChatType.AUDIO, dialog))
        // Moves the main looper's clock on 250 ms, so delayed work from receiving the call runs
        // before polling for the started activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
        waitFor { shadowOf(host).peekNextStartedActivity() != null }
        val screen = open(shadowOf(host).nextStartedActivity)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.avchat_audio_layout).visibility)
        assertEquals(View.INVISIBLE, screen.findViewById<View>(R.id.btn_hangup).visibility)

        screen.findViewById<ImageView>(R.id.btn_receive).performClick()
        waitFor { screen.findViewById<View>(R.id.bottom_area).visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.bottom_area).visibility)
        // 77 is the chat id passed to receiveCall, so accepting makes that call the current one.
        assertEquals(77L, AVChatManager.getInstance().currentChatId)

        AVChatManager.getInstance().remoteHangUp(77L, peer.id.toString())
        waitFor { screen.findViewById<View>(R.id.end_area).visibility == View.VISIBLE }
        assertEquals("对方挂断，请稍后再试。", screen.findViewById<TextView>(R.id.end_title).text.toString())
    }
}
