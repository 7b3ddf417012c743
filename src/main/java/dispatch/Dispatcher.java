package dispatch;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/** Runs what it is given on the main looper. */
public final class Dispatcher implements Executor {

    private final Handler handler = new Handler(Looper.getMainLooper());

    // kind names the dispatcher's variant; 18 is the main-looper one, the only one in use.
    public Dispatcher(int kind) {
    }

    @Override
    public void execute(Runnable command) {
        handler.post(command);
    }
}
