/*
 * Builds PendingActionParcel objects and arrays when Android reads them back from a Parcel, chosen
 * by the kind fixed at construction. Only kind 2 is handled; any other kind makes both methods
 * throw IllegalArgumentException naming that kind.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** Parcelable creators by kind: 2 makes PendingActionParcels. */
public final class ActionCreator implements Parcelable.Creator {
    public final int kind;

    public ActionCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        if (kind == 2) {
            return new PendingActionParcel(parcel);
        }
        throw new IllegalArgumentException("creator kind " + kind);
    }

    @Override
    public Object[] newArray(int size) {
        if (kind == 2) {
            return new PendingActionParcel[size];
        }
        throw new IllegalArgumentException("creator kind " + kind);
    }
}
