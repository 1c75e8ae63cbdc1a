/*
 * Parcelable carrier for an IntentSender plus an Intent, a request code and flags, which are read
 * and written in one fixed order.
 */
package unnamed;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public final class PendingActionParcel implements Parcelable {
    /**
     * Android finds the Parcelable factory through this static field, which must be named CREATOR.
     */
    public static final Parcelable.Creator<PendingActionParcel> CREATOR = new ActionCreator(2);
    public final Intent intent;
    public final int requestCode;
    public final IntentSender sender;
    public final int flags;

    /**
     * Reads must follow the write order in writeToParcel: sender, intent, requestCode, flags. A
     * missing sender throws NullPointerException, while the intent may be null.
     */
    public PendingActionParcel(Parcel parcel) {
        Parcelable senderParcelable = parcel.readParcelable(IntentSender.class.getClassLoader());
        Objects.requireNonNull(senderParcelable);
        IntentSender sender = (IntentSender) senderParcelable;
        Intent intent = (Intent) parcel.readParcelable(Intent.class.getClassLoader());
        int requestCode = parcel.readInt();
        int flags = parcel.readInt();
        this.sender = sender;
        this.intent = intent;
        this.requestCode = requestCode;
        this.flags = flags;
    }

    /**
     * Returning 0 declares no special contents such as file descriptors.
     */
    public final int describeContents() {
        return 0;
    }

    public final void writeToParcel(Parcel out, int flags) {
        Objects.requireNonNull(out);
        out.writeParcelable(this.sender, flags);
        out.writeParcelable(this.intent, flags);
        out.writeInt(this.requestCode);
        out.writeInt(this.flags);
    }
}
