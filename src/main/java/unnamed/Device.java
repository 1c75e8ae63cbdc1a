package unnamed;

import java.util.List;

/**
 * A peer found by discovery; the app sends through its first channel.
 */
public final class Device {
    public final String alias;
    public final String version;
    public final String deviceModel;
    public final String deviceType;
    public final String fingerprint;
    public final boolean download;
    public final boolean verified;
    public final boolean confirmed;
    public final List<PeerEndpoint> channels;

    public Device(String alias, String version, String deviceModel, String deviceType, String fingerprint, boolean download,
            boolean verified, boolean confirmed, List channels) {
        this.alias = alias;
        this.version = version;
        this.deviceModel = deviceModel;
        this.deviceType = deviceType;
        this.fingerprint = fingerprint;
        this.download = download;
        this.verified = verified;
        this.confirmed = confirmed;
        this.channels = channels;
    }

    public final boolean hasFingerprint() {
        return this.fingerprint != null && !this.fingerprint.trim().isEmpty();
    }
}
