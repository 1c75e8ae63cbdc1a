package unnamed;

/** Stands in for the Compose renderer's TextAlign (1 Left, 2 Right, 3 Center, 4 Justify, 5 Start, 6 End). */
public record TextAlign(int value) {
}
