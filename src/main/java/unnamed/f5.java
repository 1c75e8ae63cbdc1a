package unnamed;

import java.util.ArrayList;

/**
 * Stands in for the Compose renderer's vector PathBuilder, under the first-commit names its only
 * caller (WebTransferScreen) uses: collects the path as SVG path commands in g.
 */
public final class f5 {
    public final ArrayList<String> g = new ArrayList<>();

    /** kind: the merged-class selector (17: the path builder). */
    public f5(int kind) {
    }

    private f5 add(char command, float... values) {
        StringBuilder node = new StringBuilder().append(command);
        for (int i = 0; i < values.length; i++) {
            node.append(i == 0 ? "" : ",").append(values[i]);
        }
        g.add(node.toString());
        return this;
    }

    /** moveTo */
    public f5 A(float x, float y) {
        return add('M', x, y);
    }

    /** lineTo */
    public f5 x(float x, float y) {
        return add('L', x, y);
    }

    /** horizontalLineToRelative */
    public f5 v(float dx) {
        return add('h', dx);
    }

    /** verticalLineToRelative */
    public f5 O(float dy) {
        return add('v', dy);
    }

    /** curveTo */
    public f5 m(float x1, float y1, float x2, float y2, float x3, float y3) {
        return add('C', x1, y1, x2, y2, x3, y3);
    }

    /** curveToRelative */
    public f5 n(float dx1, float dy1, float dx2, float dy2, float dx3, float dy3) {
        return add('c', dx1, dy1, dx2, dy2, dx3, dy3);
    }

    /** reflectiveCurveToRelative */
    public f5 D(float dx2, float dy2, float dx3, float dy3) {
        return add('s', dx2, dy2, dx3, dy3);
    }

    /** close */
    public f5 k() {
        return add('Z');
    }
}
