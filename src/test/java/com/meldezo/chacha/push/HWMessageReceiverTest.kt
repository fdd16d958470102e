/*
 * Checks that a push token handed to HWMessageReceiver.onNewToken is attached to the next API
 * request, so the backend records it against the signed-in user's id.
 */
package com.meldezo.chacha.push

import backend.BackendServer
import com.meldezo.chacha.TestBackend.api
import com.meldezo.chacha.TestBackend.signIn
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A vendor push token reaches the backend with the requests that follow it. */
@RunWith(RobolectricTestRunner::class)
class HWMessageReceiverTest {
    @Test
    fun aNewTokenIsSentWithTheNextRequest() {
        val me = signIn()
        Robolectric.buildService(HWMessageReceiver::class.java).create().get().onNewToken("hw-token-1")
        // Any request will do. The backend notes the push id that each request carries for its
        // signed-in user.
        api.bootstrap().blockingFirst()

        assertEquals("hw-token-1", BackendServer.pushToken(me.id))
    }
}
