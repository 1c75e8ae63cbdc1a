/*
 * Singleton holding the JNI entry points of the hsend_android native library, which the static
 * initializer loads the first time the class is used. HSendApplication calls nativeInit at
 * startup. Most calls exchange JSON or plain strings, and running discovery and server instances
 * are addressed by long handles. Longer operations such as starting discovery or the server,
 * uploading and hashing take a NativeCallback that receives event strings. Send and hash calls
 * also take a cancellation token id, created and managed through the three token methods.
 */
package com.dravenex.hsend.core;

public final class NativeBridge {

    /**
     * Assigned in the static block before loadLibrary runs. If the library fails to load, class
     * initialization fails with an UnsatisfiedLinkError.
     */
    public static final NativeBridge INSTANCE;

    private NativeBridge() {
        super();
    }

    public final native void nativeInit();

    /**
     * Returns a token as a long. The send and hash calls take such a value as cancellationTokenId,
     * and nativeCancelToken and nativeFreeCancelToken each take it back.
     */
    public final native long nativeCreateCancelToken();

    public final native void nativeCancelToken(long token);

    public final native void nativeFreeCancelToken(long token);

    /**
     * The protocol is passed by its wire name. The results come back from native code as strings.
     */
    public final native String nativeDiscoveryScanSubnet(long discoveryHandle, String subnetCidr, int port, String protocol);

    public final native String nativeDiscoveryProbe(long discoveryHandle, String host, int port, String protocol);

    public final native String nativeDiscoveryScanStaged(long discoveryHandle, String requestJson);

    public final native String nativeStartDiscovery(String configJson, NativeCallback callback);

    public final native void nativeStopDiscovery(long discoveryHandle);

    public final native void nativeDiscoverySetAnswering(long discoveryHandle, boolean enabled);

    public final native void nativeDiscoveryObserveInbound(long discoveryHandle, String announceJson);

    public final native void nativeDiscoveryReportOutbound(long discoveryHandle, String fingerprint, String host, int port, String protocol, String error);

    public final native void nativeDiscoveryAnnounce(long discoveryHandle);

    public final native String nativeDiscoveryDevices(long discoveryHandle);

    public final native String nativeSendPrepareUpload(String requestJson, long cancellationTokenId);

    /**
     * Besides the request JSON, the file is handed over as an int file descriptor.
     */
    public final native String nativeSendUploadFile(String requestJson, int fd, long cancellationTokenId, NativeCallback callback);

    public final native String nativeSendCancel(String requestJson);

    public final native String nativeStartServer(String configJson, NativeCallback callback);

    public final native void nativeStopServer(long serverHandle);

    public final native void nativeCancelServerSession(long serverHandle, String sessionId);

    public final native void nativeRespondPrepareUpload(long serverHandle, String sessionId, String acceptedIdsJson);

    /**
     * The file is given both as a path and as an int file descriptor.
     */
    public final native void nativeRespondFileUpload(long serverHandle, String sessionId, String fileId, String path, int fd);

    public final native void nativeRespondWebPrepareDownload(long serverHandle, String sessionId, boolean accept);

    /**
     * Carries a path and a descriptor for file content, and a textContent string as well.
     */
    public final native void nativeRespondWebFileDownload(long serverHandle, String sessionId, String fileId, String path, int fd, String textContent);

    public final native String nativeGenerateSecurityContext();

    public final native String nativeHashFile(String path, int fd, long cancellationTokenId, NativeCallback callback);

    static {
        INSTANCE = new NativeBridge();
        System.loadLibrary("hsend_android");
    }

    public static final int $stable = 0;
}
