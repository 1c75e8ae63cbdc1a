package unnamed;

/** A modifier node that draws its content (Compose DrawModifierNode) and takes pointer events (PointerInputModifierNode). */
public interface EventPlaceable {
    void onPlace(PlaceScope scope);

    void onEvent(PointerEvent event);
}
