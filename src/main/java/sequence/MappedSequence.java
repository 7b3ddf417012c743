package sequence;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/** The sequence's items, each passed through the mapper as it is reached. */
public final class MappedSequence<T, R> implements Sequence<R> {
    private final Sequence<T> sequence;
    private final Function1<T, R> mapper;

    public MappedSequence(Sequence<T> sequence, Function1<T, R> mapper) {
        this.sequence = sequence;
        this.mapper = mapper;
    }

    @Override
    public Iterator<R> iterator() {
        return SequencesKt.map(sequence, mapper).iterator();
    }
}
