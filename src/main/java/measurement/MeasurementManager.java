package measurement;

import android.net.Uri;
import android.view.InputEvent;

import com.google.android.gms.internal.measurement.a2_2;
import com.google.android.gms.internal.measurement.n6_2;

import coroutines.Dispatchers;
import futures.ListenableFuture;
import request.DeletionRequest;
import request.ManagerContext;
import request.SourceRegistrationRequest;
import request.WebTriggerRequest;

/**
 * Each working call returns a ListenableFuture built from a task started on Dispatchers.DEFAULT,
 * so the caller is never blocked while the work runs.
 */
public final class MeasurementManager {
  public final com.bumptech.glide.c_2 client;

  public MeasurementManager(ManagerContext manager) {
    this.client = manager;
  }

  public ListenableFuture deleteRegistrations(final DeletionRequest deletionRequest) {
    n6_2.l(deletionRequest, "deletionRequest");
    throw null;
  }

  public ListenableFuture getMeasurementApiStatus() {
    return com.bumptech.glide.d_2.a(n6_2.f(a2_2.a(Dispatchers.DEFAULT), new MeasurementApiStatusTask(this, null)));
  }

  /**
   * Only attributionSource goes through the argument check. inputEvent is passed to the task as
   * given.
   */
  public ListenableFuture registerSource(final Uri attributionSource, final InputEvent inputEvent) {
    n6_2.l(attributionSource, "attributionSource");
    return com.bumptech.glide.d_2.a(n6_2.f(a2_2.a(Dispatchers.DEFAULT), new RegisterSourceTask(this, attributionSource, inputEvent, null)));
  }

  public ListenableFuture registerTrigger(final Uri trigger) {
    n6_2.l(trigger, "trigger");
    return com.bumptech.glide.d_2.a(n6_2.f(a2_2.a(Dispatchers.DEFAULT), new RegisterTriggerTask(this, trigger, null)));
  }

  public ListenableFuture registerWebSource(final SourceRegistrationRequest request) {
    n6_2.l(request, "request");
    throw null;
  }

  public ListenableFuture registerWebTrigger(final WebTriggerRequest request) {
    n6_2.l(request, "request");
    throw null;
  }
}
