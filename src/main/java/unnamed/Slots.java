package unnamed;

/** Writes the slots of a composition (Compose SlotWriter). */
public interface Slots {
}
