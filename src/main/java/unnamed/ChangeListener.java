/*
 * Listener callbacks for a render surface becoming ready with its size, and for a reset.
 */
package unnamed;

public interface ChangeListener extends BaseListener {
    void onSurfaceReady(RenderSurface surface, SurfaceSize size);

    void onReset();
}
