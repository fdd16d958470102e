/*
 * Checks the binder stub in two ways. asInterface returns a same-process service object itself
 * rather than a proxy. A call sent through McsSdkServiceProxy is parceled and still reaches the
 * service's sendData, with a null Bundle arriving as null.
 */
package mcs.aidl

import android.os.Bundle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class McsSdkServiceTest {
    private class Receiver : McsSdkService.McsSdkServiceStub() {
        val received = mutableListOf<String?>()
        override fun sendData(data: Bundle?) { received += data?.getString("msg") }
    }

    @Test
    fun aServiceInTheSameProcessIsCalledDirectlyAndAParceledCallReachesIt() {
        val service = Receiver()
        // The stub itself is a local binder, so no proxy is wrapped around it.
        assertSame(service, McsSdkService.McsSdkServiceStub.asInterface(service))

        // The proxy marshals the Bundle through the binder's transact, and the message string must
        // survive the round trip.
        McsSdkService.McsSdkServiceStub.McsSdkServiceProxy(service).sendData(Bundle().apply { putString("msg", "hi") })
        // A null Bundle must reach sendData as null, not as an empty Bundle.
        McsSdkService.McsSdkServiceStub.McsSdkServiceProxy(service).sendData(null)
        assertEquals(listOf("hi", null), service.received)
    }
}
