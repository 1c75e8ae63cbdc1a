package unnamed;

/**
 * Which incoming transfers are accepted without asking: none, those from a favourite, or all.
 */
public enum QuickSaveMode {
    OFF,
    FAVORITES,
    ON
}
