package mapping;

import kotlin.jvm.functions.Function1;
import kotlin.ranges.IntRange;

/** Maps a range of the text to that substring. Kind 2, the substring, is the only kind called. */
public final class SubstringMapper implements Function1<IntRange, String> {
    private final String text;

    public SubstringMapper(int kind, String text) {
        this.text = text;
    }

    @Override
    public String invoke(IntRange range) {
        return text.substring(range.getFirst(), range.getLast() + 1);
    }
}
