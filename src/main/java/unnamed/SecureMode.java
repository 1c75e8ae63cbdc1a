/*
 * Three secure-mode values: Inherit, SecureOn and SecureOff.
 */
package unnamed;

public enum SecureMode {
    Inherit,
    SecureOn,
    SecureOff
}
