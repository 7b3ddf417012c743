/*
 * Saves a checked flag along with a view's state: it is written as 1 or 0 after the superclass
 * state and read back in the same order, and any value other than 1 reads as false.
 */
package app.ui.shape;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

public final class SavedState extends AbsSavedState {
    public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.ClassLoaderCreator<SavedState>() {
        public SavedState createFromParcel(Parcel in, ClassLoader loader) { return new SavedState(in, loader); }
        public SavedState createFromParcel(Parcel in) { return new SavedState(in, null); }
        public SavedState[] newArray(int size) { return new SavedState[size]; }
    };
    public boolean checked;

    public SavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        if (classLoader == null) {
            SavedState.class.getClassLoader();
        }
        this.checked = parcel.readInt() == 1;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Superclass state first and the flag second, matching the order the constructor reads.
        parcel.writeParcelable(this.getSuperState(), flags);
        parcel.writeInt(this.checked ? 1 : 0);
    }
}
