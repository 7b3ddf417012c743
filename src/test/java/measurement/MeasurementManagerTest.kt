/*
 * Tests that MeasurementManager turns the suspend calls of the androidx measurement client into
 * futures. The tests show that the API status comes back, that each registration reaches the
 * client with its arguments in order, and that a client failure reaches the caller. An anonymous
 * client records every argument it receives in calls. When failure is set, it throws that
 * exception instead. Each test waits on the returned future with get and a five-second limit, so
 * the calls are checked one after another.
 */
package measurement

import android.net.Uri
import android.view.InputEvent
import androidx.privacysandbox.ads.adservices.measurement.DeletionRequest
import androidx.privacysandbox.ads.adservices.measurement.WebSourceParams
import androidx.privacysandbox.ads.adservices.measurement.WebSourceRegistrationRequest
import androidx.privacysandbox.ads.adservices.measurement.WebTriggerParams
import androidx.privacysandbox.ads.adservices.measurement.WebTriggerRegistrationRequest
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit.SECONDS
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import androidx.privacysandbox.ads.adservices.measurement.MeasurementManager as Client

@RunWith(RobolectricTestRunner::class)
class MeasurementManagerTest {

    /**
     * Holds every argument the fake client receives, in order, including a null input event.
     */
    private val calls = mutableListOf<Any?>()
    /**
     * When set, each of the five recording methods of the fake client throws it instead of
     * recording. getMeasurementApiStatus is not affected.
     */
    private var failure: Exception? = null

    // Stands in for the platform's measurement service.
    private val manager = MeasurementManager(object : Client() {
        // A set failure is thrown before anything is recorded. Otherwise all arguments are
        // appended, so registerSource adds two entries.
        fun record(vararg args: Any?) = failure?.let { throw it } ?: calls.addAll(args)
        override suspend fun deleteRegistrations(deletionRequest: DeletionRequest) { record(deletionRequest) }
        override suspend fun registerSource(attributionSource: Uri, inputEvent: InputEvent?) { record(attributionSource, inputEvent) }
        override suspend fun registerTrigger(trigger: Uri) { record(trigger) }
        override suspend fun registerWebSource(request: WebSourceRegistrationRequest) { record(request) }
        override suspend fun registerWebTrigger(request: WebTriggerRegistrationRequest) { record(request) }
        // Returns the enabled constant that statusComesBack expects to see through the future.
        override suspend fun getMeasurementApiStatus() = MEASUREMENT_API_STATE_ENABLED
    })

    private val uri = Uri.parse("https://example.com/r")

    @Test
    fun statusComesBack() {
        // A future that does not complete within five seconds makes get throw TimeoutException, so
        // the test fails instead of hanging.
        assertEquals(Client.MEASUREMENT_API_STATE_ENABLED, manager.measurementApiStatus.get(5, SECONDS))
    }

    @Test
    fun registrationsReachTheClient() {
        val deletion = DeletionRequest.Builder(DeletionRequest.DELETION_MODE_ALL, DeletionRequest.MATCH_BEHAVIOR_DELETE).build()
        val webSource = WebSourceRegistrationRequest.Builder(listOf(WebSourceParams(uri, false)), uri).build()
        val webTrigger = WebTriggerRegistrationRequest(listOf(WebTriggerParams(uri, true)), uri)
        manager.registerSource(uri, null).get(5, SECONDS)
        manager.registerTrigger(uri).get(5, SECONDS)
        manager.deleteRegistrations(deletion).get(5, SECONDS)
        manager.registerWebSource(webSource).get(5, SECONDS)
        manager.registerWebTrigger(webTrigger).get(5, SECONDS)
        // The expected list is uri and null from registerSource, then uri from registerTrigger,
        // then deletion, webSource and webTrigger. Each get finishes before the next call, so this
        // order holds.
        assertEquals(listOf(uri, null, uri, deletion, webSource, webTrigger), calls)
    }

    @Test
    fun failuresReachTheCaller() {
        failure = IllegalStateException("no service")
        // The exception thrown inside the client comes out of get wrapped in ExecutionException.
        // Its cause keeps the original message.
        val thrown = assertThrows(ExecutionException::class.java) { manager.registerTrigger(uri).get(5, SECONDS) }
        assertEquals("no service", thrown.cause!!.message)
        // A null uri throws NullPointerException straight from the call, before any future is
        // returned.
        assertThrows(NullPointerException::class.java) { manager.registerTrigger(null) }
    }
}
