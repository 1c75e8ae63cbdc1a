package unnamed;

/** A surface rendered into. */
public interface RenderSurface {
}
