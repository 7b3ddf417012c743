package logging;

/** Logs a throwable that a background task let through. */
public interface ErrorLogger {
    void logError(Throwable t);
}
