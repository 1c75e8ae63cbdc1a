package unnamed;

/** Stands in for the Compose renderer's MeasurePolicy: how a layout node places its children (kept, not run). */
public interface MeasurePolicy {
}
