/*
 * Wraps an androidx privacy-sandbox measurement client so that each operation returns a Guava
 * ListenableFuture instead of needing a coroutine caller. Every public method checks its required
 * arguments, builds a task object holding this wrapper and its inputs, and starts it through
 * startOnDefault. The caller gets the future at once; the work runs on the default dispatcher.
 */
package measurement;

import android.net.Uri;
import android.view.InputEvent;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import androidx.privacysandbox.ads.adservices.measurement.DeletionRequest;
import androidx.privacysandbox.ads.adservices.measurement.WebSourceRegistrationRequest;
import androidx.privacysandbox.ads.adservices.measurement.WebTriggerRegistrationRequest;
import com.google.common.util.concurrent.ListenableFuture;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.guava.ListenableFutureKt;

public final class MeasurementManager {
  /**
   * Public, so the task objects, which are given this wrapper, can reach the client.
   */
  public final androidx.privacysandbox.ads.adservices.measurement.MeasurementManager client;

  public MeasurementManager(androidx.privacysandbox.ads.adservices.measurement.MeasurementManager manager) {
    this.client = manager;
  }

  public ListenableFuture deleteRegistrations(final DeletionRequest deletionRequest) {
    // checkNotNullParameter throws on a null argument before any coroutine starts, so that error
    // reaches the caller directly rather than through the future.
    Intrinsics.checkNotNullParameter(deletionRequest, "deletionRequest");
    return startOnDefault(new DeleteRegistrationsTask(this, deletionRequest, null));
  }

  public ListenableFuture getMeasurementApiStatus() {
    // Takes no input, so the task receives only this wrapper.
    return startOnDefault(new MeasurementApiStatusTask(this, null));
  }

  public ListenableFuture registerSource(final Uri attributionSource, final InputEvent inputEvent) {
    Intrinsics.checkNotNullParameter(attributionSource, "attributionSource");
    // Only attributionSource is checked; inputEvent goes to the task as given and may be null.
    return startOnDefault(new RegisterSourceTask(this, attributionSource, inputEvent, null));
  }

  public ListenableFuture registerTrigger(final Uri trigger) {
    Intrinsics.checkNotNullParameter(trigger, "trigger");
    return startOnDefault(new RegisterTriggerTask(this, trigger, null));
  }

  public ListenableFuture registerWebSource(final WebSourceRegistrationRequest request) {
    Intrinsics.checkNotNullParameter(request, "request");
    return startOnDefault(new RegisterWebSourceTask(this, request, null));
  }

  public ListenableFuture registerWebTrigger(final WebTriggerRegistrationRequest request) {
    Intrinsics.checkNotNullParameter(request, "request");
    return startOnDefault(new RegisterWebTriggerTask(this, request, null));
  }

  /** Starts task with async on Dispatchers.DEFAULT and hands its result on as a ListenableFuture. */
  private static ListenableFuture startOnDefault(Function2 task) {
    // Each call creates its own scope, so the started coroutines share no parent and are not
    // cancelled as a group; CoroutineStart.DEFAULT schedules the task right away.
    return ListenableFutureKt.asListenableFuture(BuildersKt.async(CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, task));
  }
}
