/*
 * Supplies a kotlinx CoroutineDispatcher that wraps an Executor looked up from a Firebase
 * ComponentContainer, with the integer variant choosing which qualifier annotation keys the
 * lookup. The four shared instances cover variants 0 to 3, and create simply forwards to
 * dispatcher. dispatcher builds a Qualified key from the matching annotation and Executor.class,
 * fetches the executor, fails if it is null, and adapts it with ExecutorsKt.from. The variant is
 * the only state, fixed at construction, so each instance always returns a dispatcher for the same
 * qualifier.
 */
package app.executors;

import com.google.firebase.annotations.concurrent.Background;
import com.google.firebase.annotations.concurrent.Blocking;
import com.google.firebase.annotations.concurrent.Lightweight;
import com.google.firebase.annotations.concurrent.UiThread;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.Qualified;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.Executor;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.ExecutorsKt;

public final class ExecutorFactory implements ComponentFactory {
    /**
     * Variant numbers map to qualifiers in dispatcher: 0 is Blocking, 1 is Lightweight, 2 is
     * Background and 3 is UiThread.
     */
    public static final ExecutorFactory BLOCKING = new ExecutorFactory(0);
    public static final ExecutorFactory LIGHTWEIGHT = new ExecutorFactory(1);
    public static final ExecutorFactory BACKGROUND = new ExecutorFactory(2);
    public static final ExecutorFactory UI_THREAD = new ExecutorFactory(3);

    /**
     * Read by create and dispatcher on every call; a value outside 0 to 3 behaves the same as 3.
     */
    public final int variant;

    @Override
    public final Object create(ComponentContainer container) {
        // All branches make the same call; the per-variant work happens in dispatcher.
        switch (variant) {
            case 0:
                return dispatcher(container);
            case 1:
                return dispatcher(container);
            case 2:
                return dispatcher(container);
            default:
                return dispatcher(container);
        }
    }

    // Wraps the executor registered under the qualifier that matches this variant
    public final CoroutineDispatcher dispatcher(ComponentContainer container) {
        switch (variant) {
            case 0:
                // The key pairs the Blocking annotation with Executor.class, so the container
                // returns the executor registered under that qualifier and not an unqualified one.
                Object blockingExecutor = container.get(Qualified.qualified(Blocking.class, Executor.class));
                // Throws with the given message if the container handed back null, so the cast and
                // wrapping below never see null.
                Intrinsics.checkNotNullExpressionValue(blockingExecutor, "c.get(Qualified.qualifie…a, Executor::class.java))");
                // Coroutines dispatched through the result run as tasks submitted to this
                // executor.
                return ExecutorsKt.from((Executor) blockingExecutor);
            case 1:
                Object lightweightExecutor = container.get(Qualified.qualified(Lightweight.class, Executor.class));
                Intrinsics.checkNotNullExpressionValue(lightweightExecutor, "c.get(Qualified.qualifie…a, Executor::class.java))");
                return ExecutorsKt.from((Executor) lightweightExecutor);
            case 2:
                Object backgroundExecutor = container.get(Qualified.qualified(Background.class, Executor.class));
                Intrinsics.checkNotNullExpressionValue(backgroundExecutor, "c.get(Qualified.qualifie…a, Executor::class.java))");
                return ExecutorsKt.from((Executor) backgroundExecutor);
            // Variant 3 and any value outside 0 to 2 land here and get the UiThread-qualified executor.
            default:
                Object uiExecutor = container.get(Qualified.qualified(UiThread.class, Executor.class));
                Intrinsics.checkNotNullExpressionValue(uiExecutor, "c.get(Qualified.qualifie…a, Executor::class.java))");
                return ExecutorsKt.from((Executor) uiExecutor);
        }
    }

    public ExecutorFactory(int variant) {
        this.variant = variant;
    }
}
