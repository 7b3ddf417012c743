package app.executors;

import androidx.appcompat.widget.f4_2;

import com.google.android.gms.internal.measurement.n6_2;

import java.util.concurrent.Executor;

import r7.a_2;
import r7.b_2;
import r7.c_2;
import r7.d_2;

import s7.e_2;
import s7.t_2;

import x8.e0_2;

/**
 * Each constant fixes one variant, and only the variant decides which qualifier is looked up, so
 * instances with equal variants behave the same.
 */
public final class ExecutorFactory implements e_2 {
    public static final ExecutorFactory BLOCKING = new ExecutorFactory(0);
    public static final ExecutorFactory LIGHTWEIGHT = new ExecutorFactory(1);
    public static final ExecutorFactory BACKGROUND = new ExecutorFactory(2);
    public static final ExecutorFactory UI_THREAD = new ExecutorFactory(3);

    public final int variant;

    @Override
    public final Object g(f4_2 container) {
        // All branches make the same call; the per-variant work happens in create.
        switch (variant) {
            case 0:
                return create(container);
            case 1:
                return create(container);
            case 2:
                return create(container);
            default:
                return create(container);
        }
    }

    // Wraps the executor registered under the qualifier that matches this variant
    public final e0_2 create(f4_2 container) {
        switch (variant) {
            case 0:
                // The qualifier class together with Executor.class forms the lookup key; changing
                // either one selects a different registered executor.
                Object blockingExecutor = container.d(new t_2(a_2.class, Executor.class));
                n6_2.k(blockingExecutor, "c.get(Qualified.qualifie…a, Executor::class.java))");
                return new e0_2((Executor) blockingExecutor);
            case 1:
                Object lightweightExecutor = container.d(new t_2(c_2.class, Executor.class));
                n6_2.k(lightweightExecutor, "c.get(Qualified.qualifie…a, Executor::class.java))");
                return new e0_2((Executor) lightweightExecutor);
            case 2:
                Object backgroundExecutor = container.d(new t_2(b_2.class, Executor.class));
                n6_2.k(backgroundExecutor, "c.get(Qualified.qualifie…a, Executor::class.java))");
                return new e0_2((Executor) backgroundExecutor);
            // Variant 3 and any value outside 0 to 2 land here and get the d_2-qualified executor.
            default:
                Object uiExecutor = container.d(new t_2(d_2.class, Executor.class));
                n6_2.k(uiExecutor, "c.get(Qualified.qualifie…a, Executor::class.java))");
                return new e0_2((Executor) uiExecutor);
        }
    }

    public ExecutorFactory(int variant) {
        this.variant = variant;
    }
}
