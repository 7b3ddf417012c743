package logger;

/** work-runtime's logger under the names the code calls. */
public final class Logger {

    public static String createTag(String name) {
        return androidx.work.Logger.tagWithPrefix(name);
    }

    public static androidx.work.Logger get() {
        return androidx.work.Logger.get();
    }
}
