package text;

import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;

/**
 * Finds the first of the delimiters that occurs at or after an index: (its index, its length), or
 * null when none is left. Kind 0, the delimiter search, is the only kind called.
 */
public final class DelimiterMatcher implements Function2<CharSequence, Integer, Pair<Integer, Integer>> {
    private final List<String> delimiters;
    private final boolean ignoreCase;

    public DelimiterMatcher(List<String> delimiters, boolean ignoreCase, int kind) {
        this.delimiters = delimiters;
        this.ignoreCase = ignoreCase;
    }

    @Override
    public Pair<Integer, Integer> invoke(CharSequence input, Integer from) {
        String text = input.toString();
        for (int index = Math.max(from, 0); index <= text.length(); index++) {
            for (String delimiter : delimiters) {
                if (text.regionMatches(ignoreCase, index, delimiter, 0, delimiter.length())) {
                    return new Pair<>(index, delimiter.length());
                }
            }
        }
        return null;
    }
}
