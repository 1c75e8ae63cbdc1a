package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.AbstractList;
import java.util.ArrayList;

/**
 * A list that is state (Compose SnapshotStateList): its elements are a PersistentList held in a MutableValue,
 * so a change schedules a recomposition like any state write. SnapshotStateListCreator reads it back from a Parcel.
 */
public final class SnapshotStateList extends AbstractList<Object> implements Parcelable {
    public static final Parcelable.ClassLoaderCreator CREATOR = new SnapshotStateListCreator();

    public final MutableValue state;

    public SnapshotStateList() {
        this(PersistentList.EMPTY);
    }

    public SnapshotStateList(PersistentList list) {
        this.state = new MutableValue(list);
    }

    @Override
    public Object get(int index) {
        return ((PersistentList) state.getValue()).get(index);
    }

    @Override
    public int size() {
        return ((PersistentList) state.getValue()).size();
    }

    @Override
    public void add(int index, Object element) {
        ArrayList<Object> copy = new ArrayList<>((PersistentList) state.getValue());
        copy.add(index, element);
        state.setValue(new PersistentList(copy.toArray()));
    }

    @Override
    public Object set(int index, Object element) {
        ArrayList<Object> copy = new ArrayList<>((PersistentList) state.getValue());
        Object old = copy.set(index, element);
        state.setValue(new PersistentList(copy.toArray()));
        return old;
    }

    @Override
    public Object remove(int index) {
        ArrayList<Object> copy = new ArrayList<>((PersistentList) state.getValue());
        Object old = copy.remove(index);
        state.setValue(new PersistentList(copy.toArray()));
        return old;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** The size, then each element (read back by SnapshotStateListCreator in the same order). */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(size());
        for (Object element : this) {
            out.writeValue(element);
        }
    }
}
