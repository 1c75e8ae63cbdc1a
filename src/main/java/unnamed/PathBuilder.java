/*
 * Each drawing method appends one command string to nodes and returns this, so calls chain and
 * nodes keeps the commands in call order. Upper-case letters take absolute coordinates and
 * lower-case letters take relative ones, as in SVG paths.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Stands in for the Compose renderer's vector PathBuilder: collects the path as SVG path commands
 * in nodes.
 */
public final class PathBuilder {
    public final ArrayList<String> nodes = new ArrayList<>();

    /**
     * The letter comes first with no separator, then the values joined by commas. For example,
     * moveTo(1, 2) yields "M1.0,2.0", and close() yields just "Z".
     */
    private PathBuilder add(char command, float... values) {
        StringBuilder node = new StringBuilder().append(command);
        for (int i = 0; i < values.length; i++) {
            node.append(i == 0 ? "" : ",").append(values[i]);
        }
        nodes.add(node.toString());
        return this;
    }

    public PathBuilder moveTo(float x, float y) {
        return add('M', x, y);
    }

    public PathBuilder lineTo(float x, float y) {
        return add('L', x, y);
    }

    public PathBuilder horizontalLineToRelative(float dx) {
        return add('h', dx);
    }

    public PathBuilder verticalLineToRelative(float dy) {
        return add('v', dy);
    }

    public PathBuilder curveTo(float x1, float y1, float x2, float y2, float x3, float y3) {
        return add('C', x1, y1, x2, y2, x3, y3);
    }

    public PathBuilder curveToRelative(float dx1, float dy1, float dx2, float dy2, float dx3, float dy3) {
        return add('c', dx1, dy1, dx2, dy2, dx3, dy3);
    }

    public PathBuilder reflectiveCurveToRelative(float dx2, float dy2, float dx3, float dy3) {
        return add('s', dx2, dy2, dx3, dy3);
    }

    public PathBuilder close() {
        return add('Z');
    }
}
