package unnamed;

/**
 * This device's TLS identity, made once by the native layer and kept in preferences.
 */
public final class DeviceIdentity {
    public final String fingerprint;
    public final String certPem;
    public final String privateKeyPem;

    public DeviceIdentity(String fingerprint, String certPem, String privateKeyPem) {
        this.fingerprint = fingerprint;
        this.certPem = certPem;
        this.privateKeyPem = privateKeyPem;
    }
}
