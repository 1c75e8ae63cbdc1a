package unnamed;

/** Something whose finish() never returns normally (kotlin Nothing). */
public interface Task {
    Void finish();
}
