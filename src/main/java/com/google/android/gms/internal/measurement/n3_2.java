package com.google.android.gms.internal.measurement;

import kotlin.text.CharsKt;

/** Kotlin's Char.isWhitespace under the name the code calls. */
public final class n3_2 {

    public static boolean e(char c) {
        return CharsKt.isWhitespace(c);
    }
}
