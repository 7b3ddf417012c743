// Stand-in for the mobile ads SDK's object wrapper (the SDK is not served): holds the activity an
// ad is shown on.
package com.google.android.gms.dynamic;

public final class ObjectWrapper {
    public final Object wrapped;

    public ObjectWrapper(Object wrapped) {
        this.wrapped = wrapped;
    }
}
