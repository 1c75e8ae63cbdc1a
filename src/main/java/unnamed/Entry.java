package unnamed;

/** A node of a lock-free linked list (kotlinx LockFreeLinkedListNode); Removed marks one as removed. */
public class Entry {
}
