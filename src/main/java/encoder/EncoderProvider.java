package encoder;

import java.io.File;

import cache.EncodeOptions;

/** Writes data to a file, and gives the encoder used when no other fits. */
public interface EncoderProvider {
    boolean encodeToFile(Object data, File file, EncodeOptions options);

    Object createDefaultEncoder();
}
