package com.dravenex.hsend.core;

/**
 * This is a single shared instance whose methods are all implemented in the hsend_android library.
 * The library is loaded in the static initializer. If that load fails, the class stays unusable
 * for the rest of the process.
 */
public final class NativeBridge {

    public static final NativeBridge INSTANCE;

    private NativeBridge() {
        super();
    }

    public final native void nativeInit();

    /**
     * Cancel tokens are opaque longs. They are passed back to nativeCancelToken,
     * nativeFreeCancelToken and the calls that take a cancellation token.
     */
    public final native long nativeCreateCancelToken();

    public final native void nativeCancelToken(long token);

    public final native void nativeFreeCancelToken(long token);

    /**
     * Here timeoutMs is passed as a String, whereas nativeSendUploadFile takes an int. The results
     * come back from native code as strings.
     */
    public final native String nativeDiscoveryScanSubnet(long token, String subnetCidr, int port, String timeoutMs);

    public final native String nativeDiscoveryProbe(long token, String host, int port, String timeoutMs);

    public final native String nativeDiscoveryScanStaged(long token, String requestJson);

    public final native String nativeStartDiscovery(String clientId, NativeCallback callback);

    public final native void nativeStopDiscovery(long token);

    public final native void nativeDiscoverySetAnswering(long token, boolean enabled);

    public final native void nativeDiscoveryObserveInbound(long token, String clientId);

    public final native void nativeDiscoveryReportOutbound(long token, String clientId, String host, int port, String deviceId, String deviceName);

    public final native void nativeDiscoveryAnnounce(long token);

    public final native String nativeDiscoveryDevices(long token);

    public final native String nativeSendPrepareUpload(String metadataJson, long cancellationTokenId);

    public final native String nativeSendUploadFile(String metadataJson, int timeoutMs, long cancellationTokenId, NativeCallback callback);

    public final native String nativeSendCancel(String metadataJson);

    public final native String nativeStartServer(String configJson, NativeCallback callback);

    public final native void nativeStopServer(long handle);

    public final native void nativeCancelServerSession(long handle, String sessionId);

    public final native void nativeRespondPrepareUpload(long responseId, String requestId, String responseJson);

    public final native void nativeRespondFileUpload(long responseId, String requestId, String fileUri, String destinationPath, int progressPercent);

    public final native void nativeRespondWebPrepareDownload(long responseId, String clientRequestId, boolean acceptTransfer);

    public final native void nativeRespondWebFileDownload(long responseId, String clientRequestId, String fileId, String fileUri, int statusCode, String errorMessage);

    public final native String nativeGenerateSecurityContext();

    public final native String nativeHashFile(String path, int bufferSize, long cancellationTokenId, NativeCallback callback);

    static {
        INSTANCE = new NativeBridge();
        // INSTANCE is assigned before the library loads. A load failure still fails initialization
        // of the whole class.
        System.loadLibrary("hsend_android");
    }

    public static final int $stable = 0;
}
