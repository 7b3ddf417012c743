package measurement;

import android.net.Uri;
import android.view.InputEvent;

import com.google.android.gms.internal.measurement.a2_2;
import com.google.android.gms.internal.measurement.n6_2;

import androidx.privacysandbox.ads.adservices.measurement.DeletionRequest;
import androidx.privacysandbox.ads.adservices.measurement.WebSourceRegistrationRequest;
import androidx.privacysandbox.ads.adservices.measurement.WebTriggerRegistrationRequest;
import com.google.common.util.concurrent.ListenableFuture;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.guava.ListenableFutureKt;

/**
 * Each working call returns a ListenableFuture built from a task started on Dispatchers.DEFAULT,
 * so the caller is never blocked while the work runs.
 */
public final class MeasurementManager {
  public final androidx.privacysandbox.ads.adservices.measurement.MeasurementManager client;

  public MeasurementManager(androidx.privacysandbox.ads.adservices.measurement.MeasurementManager manager) {
    this.client = manager;
  }

  public ListenableFuture deleteRegistrations(final DeletionRequest deletionRequest) {
    n6_2.l(deletionRequest, "deletionRequest");
    return ListenableFutureKt.asListenableFuture(n6_2.f(a2_2.a(Dispatchers.getDefault()), new DeleteRegistrationsTask(this, deletionRequest, null)));
  }

  public ListenableFuture getMeasurementApiStatus() {
    return ListenableFutureKt.asListenableFuture(n6_2.f(a2_2.a(Dispatchers.getDefault()), new MeasurementApiStatusTask(this, null)));
  }

  /**
   * Only attributionSource goes through the argument check. inputEvent is passed to the task as
   * given.
   */
  public ListenableFuture registerSource(final Uri attributionSource, final InputEvent inputEvent) {
    n6_2.l(attributionSource, "attributionSource");
    return ListenableFutureKt.asListenableFuture(n6_2.f(a2_2.a(Dispatchers.getDefault()), new RegisterSourceTask(this, attributionSource, inputEvent, null)));
  }

  public ListenableFuture registerTrigger(final Uri trigger) {
    n6_2.l(trigger, "trigger");
    return ListenableFutureKt.asListenableFuture(n6_2.f(a2_2.a(Dispatchers.getDefault()), new RegisterTriggerTask(this, trigger, null)));
  }

  public ListenableFuture registerWebSource(final WebSourceRegistrationRequest request) {
    n6_2.l(request, "request");
    return ListenableFutureKt.asListenableFuture(n6_2.f(a2_2.a(Dispatchers.getDefault()), new RegisterWebSourceTask(this, request, null)));
  }

  public ListenableFuture registerWebTrigger(final WebTriggerRegistrationRequest request) {
    n6_2.l(request, "request");
    return ListenableFutureKt.asListenableFuture(n6_2.f(a2_2.a(Dispatchers.getDefault()), new RegisterWebTriggerTask(this, request, null)));
  }
}
