package unnamed;

/**
 * What the built-in server offers a web browser. The order is the wire order: ordinals 0, 1 and 2
 * are sent as "disabled", "download" and "upload".
 */
public enum WebMode {
    OFF,
    DOWNLOAD,
    UPLOAD
}
