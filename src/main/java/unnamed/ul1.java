package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ul1 implements Parcelable.ClassLoaderCreator {
	@Override
	public final Object createFromParcel(Parcel parcel) {
		return a(parcel, null);
	}

	@Override
	public final Object createFromParcel(Parcel parcel, ClassLoader loader) {
		return a(parcel, loader);
	}

	@Override
	public final Object[] newArray(int size) {
		return new vl1[size];
	}

	/**
	 * A count of 0 returns an empty vl1 without building a list; otherwise exactly size values are
	 * read in order.
	 */
	public static vl1 a(Parcel parcel, ClassLoader cl) {
		// When the caller passes no loader, this class's loader is used, as the one-argument
		// createFromParcel does.
		ClassLoader def = cl != null ? cl : ul1.class.getClassLoader();
		int size = parcel.readInt();
		if (size == 0) return new vl1();
		z21 list = gk1.g.e();
		for (int i = 0; i < size; i++) list.add(parcel.readValue(def));
		return new vl1(list.c());
	}
}
