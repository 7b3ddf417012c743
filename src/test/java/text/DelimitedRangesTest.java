package text;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import mapping.SubstringMapper;
import sequence.MappedSequence;
import sequence.Sequences;

import org.junit.Test;

public class DelimitedRangesTest {

    @Test
    public void splitsAtEachLineBreakTakingCrLfAsOne() {
        String text = "a\r\nb\n\rc\r";
        DelimitedRanges ranges = new DelimitedRanges(text, 0, 0,
                new DelimiterMatcher(Arrays.asList("\r\n", "\n", "\r"), false, 0));
        assertEquals(Arrays.asList("a", "b", "", "c", ""),
                Sequences.toList(new MappedSequence<>(ranges, new SubstringMapper(2, text))));
    }
}
