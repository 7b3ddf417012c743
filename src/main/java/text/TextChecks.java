package text;

import kotlin.text.StringsKt;

/** Kotlin's CharSequence.isBlank under the name the code calls. */
public final class TextChecks {

    public static boolean isBlank(String text) {
        return StringsKt.isBlank(text);
    }
}
