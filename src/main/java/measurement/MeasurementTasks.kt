/*
 * Six task classes, each a suspend function over a CoroutineScope that keeps the manager and its
 * call's arguments in private fields. invoke ignores the scope, calls the matching method of
 * manager.client and returns whatever that call returns as Any?. Any exception from the client
 * therefore comes out of invoke itself.
 */
package measurement

import android.net.Uri
import android.view.InputEvent
import androidx.privacysandbox.ads.adservices.measurement.DeletionRequest
import androidx.privacysandbox.ads.adservices.measurement.WebSourceRegistrationRequest
import androidx.privacysandbox.ads.adservices.measurement.WebTriggerRegistrationRequest
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// The tasks MeasurementManager starts with async: each calls its client with the given values and
// answers the client's result. The trailing Continuation argument is unused (callers pass null).

class MeasurementApiStatusTask(private val manager: MeasurementManager, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Any? {
    /**
     * Takes no arguments: the client's status answer passes through untyped.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? = manager.client.getMeasurementApiStatus()
}

class RegisterSourceTask(
    private val manager: MeasurementManager,
    private val attributionSource: Uri,
    private val inputEvent: InputEvent?,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Any? {
    /**
     * inputEvent may be null and goes to the client unchanged.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? = manager.client.registerSource(attributionSource, inputEvent)
}

class RegisterTriggerTask(private val manager: MeasurementManager, private val trigger: Uri, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = manager.client.registerTrigger(trigger)
}

class DeleteRegistrationsTask(
    private val manager: MeasurementManager,
    private val deletionRequest: DeletionRequest,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Any? {
    /**
     * Returns the client's result as is, and no checks on the request happen here.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? = manager.client.deleteRegistrations(deletionRequest)
}

class RegisterWebSourceTask(
    private val manager: MeasurementManager,
    private val request: WebSourceRegistrationRequest,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = manager.client.registerWebSource(request)
}

class RegisterWebTriggerTask(
    private val manager: MeasurementManager,
    private val request: WebTriggerRegistrationRequest,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Any? {
    /**
     * As with the web source task, the request object goes to the client whole.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? = manager.client.registerWebTrigger(request)
}
