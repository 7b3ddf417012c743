// Stand-in for the mobile ads SDK's object wrapper (the SDK is not served): holds the activity an
// ad is shown on.
package p5;

public final class b_2 {
    public final Object wrapped;

    public b_2(Object wrapped) {
        this.wrapped = wrapped;
    }
}
