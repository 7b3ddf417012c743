package cache;

/** Told what ProfileInstaller did: its diagnostics and its result codes. */
public interface ProfileInstallerListener {
    void logDiagnostic();

    void logInstallResult(int code, Object error);
}
