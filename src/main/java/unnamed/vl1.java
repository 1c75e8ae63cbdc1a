package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.AbstractList;
import java.util.ArrayList;

/**
 * A list that is state (Compose SnapshotStateList): its elements are a gk1 held in a MutableValue,
 * so a change schedules a recomposition like any state write. ul1 reads it back from a Parcel.
 */
public final class vl1 extends AbstractList<Object> implements Parcelable {
    public static final Parcelable.ClassLoaderCreator CREATOR = new ul1();

    public final MutableValue state;

    public vl1() {
        this(gk1.g);
    }

    public vl1(gk1 list) {
        this.state = new MutableValue(list);
    }

    @Override
    public Object get(int index) {
        return ((gk1) state.getValue()).get(index);
    }

    @Override
    public int size() {
        return ((gk1) state.getValue()).size();
    }

    @Override
    public void add(int index, Object element) {
        ArrayList<Object> copy = new ArrayList<>((gk1) state.getValue());
        copy.add(index, element);
        state.setValue(new gk1(copy.toArray()));
    }

    @Override
    public Object set(int index, Object element) {
        ArrayList<Object> copy = new ArrayList<>((gk1) state.getValue());
        Object old = copy.set(index, element);
        state.setValue(new gk1(copy.toArray()));
        return old;
    }

    @Override
    public Object remove(int index) {
        ArrayList<Object> copy = new ArrayList<>((gk1) state.getValue());
        Object old = copy.remove(index);
        state.setValue(new gk1(copy.toArray()));
        return old;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** The size, then each element (read back by ul1 in the same order). */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(size());
        for (Object element : this) {
            out.writeValue(element);
        }
    }
}
