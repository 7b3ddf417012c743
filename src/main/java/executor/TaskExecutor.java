package executor;

import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import java.util.concurrent.Executor;

/** work-runtime's task executor: background work on the given executor, callbacks on the main thread. */
public class TaskExecutor extends WorkManagerTaskExecutor {

    public TaskExecutor(Executor backgroundExecutor) {
        super(backgroundExecutor);
    }
}
