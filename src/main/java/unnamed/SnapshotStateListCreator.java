/*
 * Rebuilds a SnapshotStateList from a Parcel. Both createFromParcel forms delegate to
 * readFromParcel, which reads the int count that writeToParcel writes first, then that many
 * values.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class SnapshotStateListCreator implements Parcelable.ClassLoaderCreator {
	@Override
	public final Object createFromParcel(Parcel parcel) {
		return readFromParcel(parcel, null);
	}

	@Override
	public final Object createFromParcel(Parcel parcel, ClassLoader loader) {
		return readFromParcel(parcel, loader);
	}

	@Override
	public final Object[] newArray(int size) {
		// Sized array for Parcelable arrays; its slots start null.
		return new SnapshotStateList[size];
	}

	/**
	 * A count of 0 returns an empty SnapshotStateList without building a list; otherwise exactly size values are
	 * read in order.
	 */
	public static SnapshotStateList readFromParcel(Parcel parcel, ClassLoader loader) {
		// Without a caller's loader, values are read with this class's own loader.
		ClassLoader classLoader = loader != null ? loader : SnapshotStateListCreator.class.getClassLoader();
		int size = parcel.readInt();
		if (size == 0) return new SnapshotStateList();
		PersistentListBuilder list = PersistentList.EMPTY.builder();
		for (int i = 0; i < size; i++) list.add(parcel.readValue(classLoader));
		return new SnapshotStateList(list.build());
	}
}
