package app.ui.shape;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.appcompat.widget.l3_2;

import savedstate.ParcelState;

public final class SavedState extends ParcelState {
    public static final Parcelable.Creator<SavedState> CREATOR = new l3_2(10);
    public boolean checked;

    public SavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        if (classLoader == null) {
            SavedState.class.getClassLoader();
        }
        // Any stored value other than 1 reads as false.
        this.checked = parcel.readInt() == 1;
    }

    /**
     * Write order must match read order: the parent state first, then checked as 1 or 0.
     */
    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(this.superState, flags);
        parcel.writeInt(this.checked ? 1 : 0);
    }
}
