package unnamed;

/**
 * Identifies what an Images.asyncImage shows: a new holder starts a new load. It declares nothing,
 * so any value class can be one (StateHolderWrapper is).
 */
public interface Holder {
}
