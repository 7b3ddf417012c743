package text;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntRange;
import kotlin.sequences.Sequence;

/**
 * The ranges of the input between its delimiters, from startIndex on (Kotlin's rangesDelimitedBy).
 * A limit above 0 caps the number of ranges; the last one then runs to the end of the input.
 */
public final class DelimitedRanges implements Sequence<IntRange> {
    private final CharSequence input;
    private final int startIndex;
    private final int limit;
    private final Function2<CharSequence, Integer, Pair<Integer, Integer>> getNextMatch;

    public DelimitedRanges(CharSequence input, int startIndex, int limit,
                           Function2<CharSequence, Integer, Pair<Integer, Integer>> getNextMatch) {
        this.input = input;
        this.startIndex = startIndex;
        this.limit = limit;
        this.getNextMatch = getNextMatch;
    }

    @Override
    public Iterator<IntRange> iterator() {
        return new Iterator<IntRange>() {
            int start = Math.max(0, Math.min(startIndex, input.length()));
            int search = start;
            int count;

            @Override
            public boolean hasNext() {
                return search >= 0;
            }

            @Override
            public IntRange next() {
                if (search < 0) {
                    throw new NoSuchElementException();
                }
                Pair<Integer, Integer> match = (limit > 0 && ++count >= limit) || search > input.length()
                        ? null : getNextMatch.invoke(input, search);
                if (match == null) {
                    search = -1;
                    return new IntRange(start, input.length() - 1);
                }
                IntRange range = new IntRange(start, match.getFirst() - 1);
                start = match.getFirst() + match.getSecond();
                // An empty delimiter would match again at once: move on by one.
                search = start + (match.getSecond() == 0 ? 1 : 0);
                return range;
            }
        };
    }
}
