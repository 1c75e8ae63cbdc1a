/*
 * Holds the transfer screen's state and drives the native transfer engine. Settings, favorites and
 * history are read from SharedPreferences into one TransferState held in MutableUiState. Each
 * state change in this class swaps in a new copy with a compareAndSet retry loop. The server and
 * discovery run in NativeBridge and are tracked by positive handles, with -1 meaning none;
 * discovery reads serverHandle to decide whether it answers. Sending creates a native cancel token
 * and a SendTask job, receiving goes through acceptIncoming, and updateProgress folds byte counts
 * from either direction into the transfer record, its speed and a notification. Slow work is
 * launched on the IO dispatcher in the view model's scope, and onCleared tears down the job, the
 * token, both handles and the multicast lock.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;

import com.dravenex.hsend.core.NativeBridge;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * View model that owns the transfer state, the native server and discovery handles, the current
 * send job and its cancel token. Its public methods are the entry points the UI calls.
 */
public final class TransferViewModel extends ScopedViewModel {
    public final MutableUiState uiState;
    public final DelegatingFlow repository;
    public final Context context;
    /**
     * Native server handle. It is -1 when no server is running, and a value above zero means one
     * is active. startServer, acceptIncoming and startDiscovery all test it with "> 0" or "<= 0".
     */
    public long serverHandle;
    /**
     * Native discovery handle, using the same -1 / positive convention as serverHandle.
     * refreshDiscoveredDevices does nothing while it is not positive.
     */
    public long discoveryHandle;
    /**
     * Native cancel token of the current send, or -1 when there is none. Callers take it with
     * getAndSet(-1) before cancelling and freeing it, so only one caller can release a given
     * token.
     */
    public final AtomicLong cancelToken;
    public final MutexLock activeTransfers;
    public final ConcurrentHashMap<HostPort, ReceivingFile> pendingFiles;
    /**
     * Accepted files per receive session, keyed by session id. acceptIncoming fills it with only
     * the files the user accepted.
     */
    public final ConcurrentHashMap<String, List<PendingFile>> pendingUploads;
    /**
     * Sender alias per receive session, keyed by the same session id as pendingUploads.
     */
    public final ConcurrentHashMap<String, String> pendingSenders;
    public final PreferenceStore preferenceStore;
    /**
     * Volatile so that the lock-free read in loadIdentity sees an identity fully published by
     * another thread.
     */
    public volatile DeviceIdentity identity;
    public final Object identityLock;
    public final Object transferLock;
    public WifiManager.MulticastLock multicastLock;
    public LaunchedJob transferJob;
    /**
     * Baseline time and byte total for the speed calculation in updateProgress. sendToDevice and
     * acceptIncoming reset both when a transfer starts.
     */
    public long lastProgressTime;
    public long lastProgressBytes;
    public final NativeEventHandler discoveryCallbacks;
    public final ServerCallbacks serverCallbacks;

    /**
     * Reads every persisted setting, applying a fallback for missing or unreadable values, then
     * builds the initial TransferState in RECEIVE mode. It also clears stale cache files and
     * launches a StateSyncTask on the IO dispatcher.
     */
    public TransferViewModel(Application application) {
        super();
        EmptyList emptyList = EmptyList.INSTANCE;
        this.context = application.getApplicationContext();
        this.preferenceStore = new PreferenceStore(this.context);
        this.identity = this.preferenceStore.readIdentity();
        this.identityLock = new Object();
        this.transferLock = new Object();
        String defaultLanguage = "SYSTEM";
        SharedPreferences prefs = this.preferenceStore.prefs;
        // A missing port reads as 3333. It is range-clamped further down before it reaches
        // Settings.
        int port = prefs.getInt("port", 3333);
        // Moves a stored port of 3355 to 3333, once
        if (!prefs.getBoolean("port_migrated_3333", false)) {
            // The flag is written whether or not the port matched. A 3355 that the user picks
            // later is therefore kept and never rewritten.
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("port_migrated_3333", true);
            if (port == 3355) {
                editor.putInt("port", 3333);
            }
            editor.apply();
            if (port == 3355) {
                port = 3333;
            }
        }
        String alias = prefs.getString("alias", null);
        // A stored alias that is blank counts as unset and gets the generated default.
        if (alias != null && StringsKt.isBlank(alias)) {
            alias = null;
        }
        if (alias == null) {
            // Default alias: "<Manufacturer> <Model>"
            String model = Build.MODEL;
            // Build.MODEL can be null. The model is trimmed and falls back to "" below.
            if (model != null) {
                alias = StringsKt.trim(model).toString();
            } else {
                alias = null;
            }
            if (alias == null) {
                alias = "";
            }
            String manufacturer = Build.MANUFACTURER;
            String brand = null;
            if (manufacturer != null) {
                brand = StringsKt.trim(manufacturer).toString();
                // Only the first character is upper-cased, so MANUFACTURER "maker" gives the brand
                // "Maker".
                if (brand.length() > 0) {
                    String first = String.valueOf(brand.charAt(0)).toUpperCase(Locale.ROOT);
                    brand = first + brand.substring(1);
                }
            }
            if (brand == null) {
                brand = "";
            }
            // The brand is prefixed only when neither part is blank and the model does not already
            // start with the brand, ignoring case. MODEL "X1" with brand "Maker" gives "Maker X1",
            // while MODEL "maker X1" stays unchanged.
            if (!StringsKt.isBlank(alias) && !StringsKt.isBlank(brand) && !alias.regionMatches(true, 0, brand, 0, brand.length())) {
                alias = brand + " " + alias;
            } else if (StringsKt.isBlank(alias)) {
                // A fixed fallback is used when the model is blank, whatever the brand is.
                alias = "HSend Android";
            }
        }
        // Clamps the port to 1024..65535, so a stored 80 becomes 1024 and 70000 becomes 65535.
        int clampedPort = MathUtils.coerceIn(port, 1024, 65535);
        String rawGroup = prefs.getString("multicast_group", "224.0.0.167");
        String multicastGroup = rawGroup == null ? "224.0.0.167" : rawGroup;
        boolean useHttps = prefs.getBoolean("use_https", false);
        Object quickSaveResult;
        try {
            String raw = prefs.getString("quick_save", null);
            // Enum valueOf throws on a name it does not know. That failure is wrapped and replaced
            // by ON on the next line. The theme, language and send-mode reads below use the same
            // pattern.
            quickSaveResult = QuickSaveMode.valueOf(raw == null ? "ON" : raw);
        } catch (Throwable e) {
            quickSaveResult = new ResultFailure(e);
        }
        QuickSaveMode quickSave = (QuickSaveMode) (quickSaveResult instanceof ResultFailure ? QuickSaveMode.ON : quickSaveResult);
        String rawPin = prefs.getString("receive_pin", "");
        String receivePin = rawPin == null ? "" : rawPin;
        String saveDirUri = prefs.getString("save_dir_uri", null);
        String saveDirLabel = prefs.getString("save_dir_label", null);
        // Checksum verification is on unless it was explicitly stored as false.
        boolean verifyChecksums = prefs.getBoolean("verify_checksums", true);
        Object themeResult;
        try {
            String raw = prefs.getString("theme", null);
            themeResult = ThemeMode.valueOf(raw == null ? "SYSTEM" : raw);
        } catch (Throwable e) {
            themeResult = new ResultFailure(e);
        }
        ThemeMode theme = (ThemeMode) (themeResult instanceof ResultFailure ? ThemeMode.SYSTEM : themeResult);
        Object languageResult;
        try {
            String raw = prefs.getString("language", null);
            languageResult = Language.valueOf(raw != null ? raw : defaultLanguage);
        } catch (Throwable e) {
            languageResult = new ResultFailure(e);
        }
        Language language = (Language) (languageResult instanceof ResultFailure ? Language.SYSTEM : languageResult);
        boolean useLiquidGlass = prefs.getBoolean("use_liquid_glass", true);
        boolean animations = prefs.getBoolean("animations", true);
        Object sendModeResult;
        try {
            String raw = prefs.getString("send_mode", null);
            sendModeResult = SendMode.valueOf(raw == null ? "SINGLE" : raw);
        } catch (Throwable e) {
            sendModeResult = new ResultFailure(e);
        }
        SendMode mode = (SendMode) (sendModeResult instanceof ResultFailure ? SendMode.SINGLE : sendModeResult);
        // Settings built from the values above. applySettings writes the same fields back under
        // the same keys.
        Settings settings = new Settings(alias, clampedPort, multicastGroup, useHttps, quickSave, receivePin, saveDirUri, saveDirLabel,
                verifyChecksums, theme, language, useLiquidGlass, animations, mode);
        // The fingerprint stays "" when no identity is stored yet. loadIdentity fills it in once
        // an identity is created.
        String savedFingerprint = "";
        DeviceIdentity storedIdentity = this.identity;
        if (storedIdentity != null) {
            String fingerprint = storedIdentity.fingerprint;
            if (fingerprint != null) {
                savedFingerprint = StringsKt.normalize(fingerprint);
            }
        }
        // Local IPv4 addresses for the initial state. startServer later replaces them with the
        // list the server reports.
        List ips = FileUtils.getLocalIpv4Addresses();
        SharedPreferences favoritePrefs = this.preferenceStore.prefs;
        String rawFavorites = favoritePrefs.getString("favorites", "[]");
        String favoritesJson = rawFavorites == null ? "[]" : rawFavorites;
        Object favoritesResult;
        try {
            // Unparsable favorites JSON yields an empty list instead of failing construction.
            favoritesResult = new JSONArray(favoritesJson);
        } catch (Throwable e) {
            favoritesResult = new ResultFailure(e);
        }
        JSONArray favoritesArray = (JSONArray) (favoritesResult instanceof ResultFailure ? null : favoritesResult);
        List favs;
        if (favoritesArray == null) {
            favs = emptyList;
        } else {
            ArrayList favorites = new ArrayList<>();
            int length = favoritesArray.length();
            for (int i = 0; i < length; i++) {
                // Array entries that are not objects are skipped. A missing port defaults to 3333
                // and a missing useHttps defaults to true.
                JSONObject json = favoritesArray.optJSONObject(i);
                if (json != null) {
                    String fingerprint = json.optString("fingerprint");
                    String favoriteAlias = json.optString("alias");
                    String host = json.optString("host");
                    int favoritePort = json.optInt("port", 3333);
                    boolean favoriteHttps = json.optBoolean("useHttps", true);
                    favorites.add(new Favorite(fingerprint, favoriteAlias, host, favoritePort, favoriteHttps));
                }
            }
            favs = favorites;
        }
        String rawHistory = this.preferenceStore.prefs.getString("history", "[]");
        String historyJson = rawHistory != null ? rawHistory : "[]";
        Object historyResult;
        try {
            // History is parsed the same way as favorites. A malformed array gives an empty
            // history.
            historyResult = new JSONArray(historyJson);
        } catch (Throwable e) {
            historyResult = new ResultFailure(e);
        }
        JSONArray historyArray = (JSONArray) (historyResult instanceof ResultFailure ? null : historyResult);
        List history;
        if (historyArray == null) {
            history = emptyList;
        } else {
            ArrayList items = new ArrayList<>();
            int length = historyArray.length();
            for (int j = 0; j < length; j++) {
                JSONObject entryJson = historyArray.optJSONObject(j);
                if (entryJson != null) {
                    String id = entryJson.optString("id");
                    String fileName = entryJson.optString("fileName");
                    String fileType = entryJson.optString("fileType");
                    long size = entryJson.optLong("size", 0L);
                    String senderAlias = entryJson.optString("senderAlias");
                    long timestampMs = entryJson.optLong("timestampMs", 0L);
                    String rawSavedUri = entryJson.optString("savedUri");
                    // optString returns "" for a missing key, so blank saved locations become
                    // null.
                    String savedUri = !StringsKt.isBlank(rawSavedUri) ? rawSavedUri : null;
                    String rawSavedPath = entryJson.optString("savedPath");
                    String savedPath = !StringsKt.isBlank(rawSavedPath) ? rawSavedPath : null;
                    String rawTextContent = entryJson.optString("textContent");
                    // textContent is null only when the key is absent or JSON null. An empty
                    // string is kept as a text entry with no content.
                    String textContent = entryJson.has("textContent") && !entryJson.isNull("textContent") ? rawTextContent : null;
                    items.add(new HistoryEntry(id, fileName, fileType, size, senderAlias, timestampMs, savedUri, savedPath, textContent));
                }
            }
            history = items;
        }
        // The initial state starts in RECEIVE mode with web mode OFF and an empty selection,
        // device list and recent list.
        this.uiState = new MutableUiState(new TransferState(AppMode.RECEIVE, settings, savedFingerprint, false, 3333, ips,
                null, false, false, emptyList, favs, emptyList, null, null, null, history, WebMode.OFF, "", emptyList, false, null));
        this.repository = new DelegatingFlow(this.uiState);
        // Neither native component has been started yet. The -1 sentinels make every "> 0" check
        // fail until a start succeeds.
        this.serverHandle = -1L;
        this.discoveryHandle = -1L;
        this.cancelToken = new AtomicLong(-1L);
        this.activeTransfers = new MutexLock();
        this.pendingFiles = new ConcurrentHashMap<>();
        this.pendingUploads = new ConcurrentHashMap<>();
        this.pendingSenders = new ConcurrentHashMap<>();
        // The callback objects receive this view model, so native events can update its state and
        // maps.
        this.serverCallbacks = new ServerCallbacks(this);
        this.discoveryCallbacks = new NativeEventHandler(this);
        // Removes text files that a previous run left in the cache.
        clearCacheFiles();
        CoroutineLaunchers.launch(CoroutineLaunchers.appScope(this), IoDispatcher.INSTANCE, new StateSyncTask(this, null, 5), 2);
    }

    /**
     * Static entry point that takes bit flags. Bit 2 set means "don't restart the server" and bit
     * 4 set means "don't restart discovery". For example, flags = 2 gives restartServer false and
     * restartDiscovery true.
     */
    public static void applySettingsWithDefaults(TransferViewModel viewModel, SettingsUpdate update, int flags) {
        viewModel.applySettings(update, (flags & 2) == 0, (flags & 4) == 0);
    }

    /**
     * Creates the multicast lock on first use and acquires it only when it is not held. Any
     * failure, such as a missing Wi-Fi service, is swallowed.
     */
    public static final void acquireMulticastLock(TransferViewModel viewModel) {
        try {
            Object systemService = viewModel.context.getSystemService("wifi");
            WifiManager wm;
            if (systemService instanceof WifiManager) {
                wm = (WifiManager) systemService;
            } else {
                wm = null;
            }
            if (wm != null) {
                if (viewModel.multicastLock == null) {
                    WifiManager.MulticastLock lock = wm.createMulticastLock("HSendMulticast");
                    // With reference counting off, one release in onCleared frees the lock however
                    // many times acquire ran.
                    lock.setReferenceCounted(false);
                    viewModel.multicastLock = lock;
                }
                WifiManager.MulticastLock ml = viewModel.multicastLock;
                // The isHeld check keeps repeated calls from acquiring again.
                if (ml != null && !ml.isHeld()) {
                    WifiManager.MulticastLock current = viewModel.multicastLock;
                    if (current != null) {
                        current.acquire();
                    }
                }
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * Asks the native side for a file hash, preferring a detached descriptor from the item's URI
     * and passing the cancel token so the call can be aborted. It returns null when there is no
     * source, the response is not JSON, or the hash is blank.
     */
    public static final String hashFile(TransferViewModel viewModel, SelectedSendItem item, long cancelToken) {
        Uri uri = item.uri;
        int fd = -1;
        if (uri != null) {
            Object content;
            try {
                // A failure to open the URI becomes -1, which falls through to the item's plain
                // file path.
                content = FileUtils.detachFileDescriptor(viewModel.context, uri);
            } catch (Throwable e) {
                content = new ResultFailure(e);
            }
            fd = ((Number) (content instanceof ResultFailure ? -1 : content)).intValue();
        }
        String hash = null;
        String path;
        // The path is used only when no descriptor was obtained, so the native call receives
        // exactly one of the two.
        if (fd < 0) {
            path = item.filePath;
        } else {
            path = null;
        }
        if (fd >= 0 || path != null) {
            String response = NativeBridge.INSTANCE.nativeHashFile(path, fd, cancelToken, null);
            Object result;
            try {
                String value = new JSONObject(response).optString("hash");
                result = value;
                // A blank "hash" field is reported as null rather than as an empty hash.
                if (StringsKt.isBlank(value)) {
                    result = null;
                }
            } catch (Throwable e) {
                result = new ResultFailure(e);
            }
            if (!(result instanceof ResultFailure)) {
                hash = (String) result;
            }
        }
        return hash;
    }

    public static final AtomicLong getCancelToken(final TransferViewModel transferViewModel) {
        return transferViewModel.cancelToken;
    }

    public static final Context getContext(final TransferViewModel transferViewModel) {
        return transferViewModel.context;
    }

    public static final MutableUiState getUiState(final TransferViewModel transferViewModel) {
        return transferViewModel.uiState;
    }

    /**
     * Unlike the plain getters around it, this goes through loadIdentity. It can therefore create
     * and persist an identity on first use.
     */
    public static final DeviceIdentity getIdentity(final TransferViewModel transferViewModel) {
        return transferViewModel.loadIdentity();
    }

    public static final HostPort parseHostPort(TransferViewModel transferViewModel, String input, int defaultPort) {
        // "#N" means: same network as a local IPv4 address, last octet N
        if (input.startsWith("#")) {
            Integer lastOctet = StringsKt.toIntOrNull(StringsKt.trim(StringsKt.removePrefix(input, "#")).toString());
            if (lastOctet != null) {
                int octet = lastOctet;
                // Picks the first state IP that contains a '.', skipping IPv6 entries.
                Iterator iterator = ((TransferState) transferViewModel.uiState.getValue()).ips.iterator();
                Object next;
                do {
                    if (!iterator.hasNext()) {
                        next = null;
                        break;
                    }
                    next = iterator.next();
                } while (!StringsKt.contains((String) next, '.'));
                String localIp = (String) next;
                if (localIp == null) {
                    // Falls back to a fresh scan of local addresses when the state holds no IPv4
                    // address.
                    localIp = (String) ListUtils.firstOrNull(FileUtils.getLocalIpv4Addresses());
                    if (localIp == null) {
                        return new HostPort(null, defaultPort);
                    }
                }
                int dot = StringsKt.lastIndexOf(localIp, '.');
                String host = (dot != -1 ? localIp.substring(0, dot) : localIp) + "." + octet;
                return new HostPort(host, defaultPort);
            }
            return new HostPort(null, defaultPort);
        }
        String authority = StringsKt.substringBefore(StringsKt.removePrefix(StringsKt.removePrefix(input, "https://"), "http://"), '/');
        // Bracketed authorities such as "[::1]:80" skip port parsing and are kept whole as the
        // host with the default port.
        if (StringsKt.contains(authority, ':') && !authority.startsWith("[")) {
            int colon = StringsKt.lastIndexOf(authority, ':');
            String host = colon == -1 ? authority : authority.substring(0, colon);
            // A port that is not numeric, as in "host:abc", falls back to defaultPort while the
            // host stays "host".
            Integer parsedPort = StringsKt.toIntOrNull(StringsKt.substringAfter(authority, ':', authority));
            int port = parsedPort != null ? parsedPort.intValue() : defaultPort;
            return new HostPort(host, port);
        }
        return new HostPort(authority, defaultPort);
    }

    /**
     * Restarts discovery with the current settings and identity. The previous handle is stopped
     * first, the new handle is stored, answering is switched on only while a server handle is
     * active, and an announcement is sent. Checked exceptions are rethrown unchecked through
     * sneakyThrow.
     */
    public static final void startDiscovery(TransferViewModel viewModel) {
        try {
            final MutableUiState uiState = viewModel.uiState;
            long previousHandle = viewModel.discoveryHandle;
            // The field is reset to -1 before the stop, so nothing reads a handle that is being
            // torn down.
            if (previousHandle > 0L) {
                viewModel.discoveryHandle = -1L;
                NativeBridge.INSTANCE.nativeStopDiscovery(previousHandle);
            }
            final DeviceIdentity identity = viewModel.loadIdentity();
            final Settings settings = ((TransferState) uiState.getValue()).settings;
            final JSONObject config = new JSONObject();
            final String alias = settings.alias;
            final int port = settings.port;
            config.put("alias", alias);
            String model = Build.MODEL;
            config.put("deviceModel", model == null ? "Android" : model);
            config.put("deviceType", "MOBILE");
            config.put("fingerprint", identity.fingerprint);
            config.put("port", port);
            // Discovery's multicast port is always the same as the transfer port from settings.
            config.put("multicastPort", port);
            config.put("protocol", settings.useHttps ? "HTTPS" : "HTTP");
            WebMode webMode = ((TransferState) uiState.getValue()).webMode;
            // Peers are told whether this device is offering files in web download mode.
            config.put("download", webMode == WebMode.DOWNLOAD);
            config.put("certPem", identity.certPem);
            config.put("privateKeyPem", identity.privateKeyPem);
            config.put("multicastGroup", settings.multicastGroup);
            config.put("timeoutMs", 500);
            // The serverCallbacks field is passed as the event handler for discovery.
            final String response = NativeBridge.INSTANCE.nativeStartDiscovery(config.toString(), viewModel.serverCallbacks);
            Object result;
            try {
                result = new JSONObject(response);
            } catch (Throwable e) {
                result = new ResultFailure(e);
            }
            final JSONObject responseJson = (JSONObject) (result instanceof ResultFailure ? null : result);
            // A missing handle or unparsable response leaves discoveryHandle at -1, so later
            // refreshes do nothing.
            if (responseJson != null && responseJson.has("handle")) {
                long handle = viewModel.discoveryHandle = responseJson.getLong("handle");
                final NativeBridge bridge = NativeBridge.INSTANCE;
                // Answering depends on whether a server is running at this moment. Restarting only
                // the server does not change it until discovery restarts.
                bridge.nativeDiscoverySetAnswering(handle, viewModel.serverHandle > 0L);
                bridge.nativeDiscoveryAnnounce(viewModel.discoveryHandle);
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Restarts the native server. It stops any previous handle, builds a JSON config from
     * settings, identity and web mode, and records the bound port and IPs on success or an error
     * message on failure.
     */
    public static final void startServer(TransferViewModel viewModel) {
        try {
            final MutableUiState uiState = viewModel.uiState;
            long previousHandle = viewModel.serverHandle;
            if (previousHandle > 0L) {
                viewModel.serverHandle = -1L;
                NativeBridge.INSTANCE.nativeStopServer(previousHandle);
            }
            Object value;
            // Updates the state before the new server starts. The success branch later writes
            // true, the bound port and the IP list into the same argument positions.
            while (!uiState.compareAndSet(value = uiState.getValue(),
                    TransferState.copy((TransferState) value, null, null, null, false, 0, null, null, false, null, null, null, null,
                    null, null, null, null, null, null, false, null, 2097143))) {}
            final DeviceIdentity identity = viewModel.loadIdentity();
            final Settings settings = ((TransferState) uiState.getValue()).settings;
            final int port = settings.port;
            final WebMode webMode = ((TransferState) uiState.getValue()).webMode;
            String webPin = ((TransferState) uiState.getValue()).webPin;
            if (StringsKt.isBlank(webPin)) {
                webPin = null;
            }
            final JSONObject webFiles = new JSONObject();
            // The file catalogue is built only in DOWNLOAD mode. It describes every selected item,
            // including text previews and modification times when present.
            if (webMode == WebMode.DOWNLOAD) {
                for (SelectedSendItem item : (List<SelectedSendItem>) ((TransferState) uiState.getValue()).selectedItems) {
                    final JSONObject fileJson = new JSONObject();
                    final String id = item.itemId;
                    final String modified = item.modifiedIso;
                    fileJson.put("id", id);
                    fileJson.put("fileName", item.fileName);
                    fileJson.put("size", item.size);
                    fileJson.put("fileType", item.fileType);
                    final String textContent = item.textContent;
                    if (textContent != null) {
                        fileJson.put("preview", textContent);
                    }
                    if (modified != null) {
                        final JSONObject metadata = new JSONObject();
                        metadata.put("modified", modified);
                        fileJson.put("metadata", metadata);
                    }
                    // The catalogue is keyed by item id, so two items with the same id would leave
                    // only the later one.
                    webFiles.put(item.itemId, fileJson);
                }
            }
            final JSONObject config = new JSONObject();
            final String receivePin = settings.receivePin;
            config.put("port", port);
            config.put("alias", settings.alias);
            String model = Build.MODEL;
            config.put("deviceModel", model == null ? "Android" : model);
            config.put("deviceType", "MOBILE");
            config.put("fingerprint", identity.fingerprint);
            // The key and certificate are sent only for HTTPS, and in that case the server uses
            // the device identity's PEM pair.
            if (settings.useHttps) {
                config.put("privateKey", identity.privateKeyPem);
                config.put("certificate", identity.certPem);
            }
            // A blank receive PIN means no PIN is required, so the key is left out.
            if (!StringsKt.isBlank(receivePin)) {
                config.put("pin", receivePin);
            }
            config.put("verifyChecksums", settings.verifyChecksums);
            // Maps the WebMode ordinal to the wire name: 0 gives "disabled", 1 gives "download"
            // and 2 gives "upload".
            final int ordinal = webMode.ordinal();
            String webModeName;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        // Raises an error for an ordinal with no mapping. The return is only
                        // reached if that call returns normally.
                        Failures.noWhenBranchMatched();
                        return;
                    }
                    webModeName = "upload";
                } else {
                    webModeName = "download";
                }
            } else {
                webModeName = "disabled";
            }
            config.put("webMode", webModeName);
            if (webMode == WebMode.DOWNLOAD) {
                config.put("webFiles", webFiles);
                if (webPin != null) {
                    config.put("webPin", webPin);
                }
            }
            // The discoveryCallbacks field is passed as the server's event handler.
            final String response = NativeBridge.INSTANCE.nativeStartServer(config.toString(), viewModel.discoveryCallbacks);
            Object result;
            try {
                result = new JSONObject(response);
            } catch (Throwable e) {
                result = new ResultFailure(e);
            }
            final JSONObject responseJson = (JSONObject) (result instanceof ResultFailure ? null : result);
            if (responseJson != null && responseJson.has("handle")) {
                viewModel.serverHandle = responseJson.getLong("handle");
                // The server may report a different port than requested. The configured port is
                // used when the response has none.
                final int boundPort = responseJson.optInt("port", port);
                JSONArray ipArray = responseJson.optJSONArray("ips");
                final ArrayList ips = new ArrayList<>();
                if (ipArray != null) {
                    int length = ipArray.length();
                    for (int j = 0; j < length; j++) {
                        ips.add(ipArray.getString(j));
                    }
                }
                // When the server reports no addresses, local IPv4 addresses are used so the UI
                // still has something to show.
                if (ips.isEmpty()) {
                    ips.addAll(FileUtils.getLocalIpv4Addresses());
                }
                Object current;
                // Publishes the running state: true, the bound port and the address list.
                while (!uiState.compareAndSet(current = uiState.getValue(),
                        TransferState.copy((TransferState) current, null, null, null, true, boundPort, ListUtils.toList(ips), null, false,
                        null, null, null, null, null, null, null, null, null, null, false, null, 2097031))) {}
            } else {
                String error;
                // Uses the server's own "error" text when present, otherwise a generic message.
                if (responseJson == null || (error = responseJson.optString("error", null)) == null) {
                    error = "Failed to start server";
                }
                Object current;
                while (!uiState.compareAndSet(current = uiState.getValue(),
                        TransferState.copy((TransferState) current, null, null, null, false, 0, null, error, false, null, null,
                        null, null, null, null, null, null, null, null, false, null, 2097079))) {}
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Asks the peer to cancel a session over its first channel, signing with this device's key and
     * certificate. It does nothing when the device has no channels.
     */
    public static final void sendCancel(final TransferViewModel transferViewModel, final Device device, final String expectedFingerprint, final String sessionId) throws JSONException {
        final PeerEndpoint endpoint = (PeerEndpoint) ListUtils.firstOrNull(device.channels);
        if (endpoint == null) {
            return;
        }
        final DeviceIdentity identity = transferViewModel.loadIdentity();
        final JSONObject request = new JSONObject();
        request.put("privateKey", identity.privateKeyPem);
        request.put("cert", identity.certPem);
        // A pinned fingerprint is added only when the caller supplies one.
        if (expectedFingerprint != null) {
            request.put("expectedFingerprint", expectedFingerprint);
        }
        request.put("protocol", endpoint.protocol.wireName);
        request.put("ip", endpoint.ip);
        request.put("port", endpoint.port);
        request.put("sessionId", sessionId);
        NativeBridge.INSTANCE.nativeSendCancel(request.toString());
    }

    /**
     * Applies an update function to the current settings, persists every field, publishes the
     * result, and launches a ToggleTask when a restart is requested.
     */
    public final void applySettings(SettingsUpdate update, final boolean restartServer, final boolean restartDiscovery) {
        final MutableUiState uiState = this.uiState;
        // The update receives the settings as they are at this moment, and its result replaces
        // them as a whole.
        final Settings settings = (Settings) update.invoke(((TransferState) uiState.getValue()).settings);
        final PreferenceStore preferenceStore = this.preferenceStore;
        SharedPreferences prefs = preferenceStore.prefs;
        SharedPreferences.Editor edit = prefs.edit();
        edit.putString("alias", settings.alias);
        edit.putInt("port", settings.port);
        edit.putString("multicast_group", settings.multicastGroup);
        edit.putBoolean("use_https", settings.useHttps);
        edit.putString("quick_save", settings.quickSave.name());
        edit.putString("receive_pin", settings.receivePin);
        edit.putString("save_dir_uri", settings.saveDirUri);
        edit.putString("save_dir_label", settings.saveDirLabel);
        edit.putBoolean("verify_checksums", settings.verifyChecksums);
        edit.putString("theme", settings.theme.name());
        edit.putString("language", settings.language.name());
        edit.putBoolean("use_liquid_glass", settings.useLiquidGlass);
        edit.putBoolean("animations", settings.animations);
        edit.putString("send_mode", settings.sendMode.name());
        // apply() writes to disk asynchronously, so the state update below does not wait for
        // storage.
        edit.apply();
        Object value;
        // Only the settings change here. The retry loop keeps concurrent changes to other fields.
        while (!uiState.compareAndSet(value = uiState.getValue(),
                TransferState.copy((TransferState) value, null, settings, null, false, 0, null, null, false, null, null, null, null, null,
                null, null, null, null, null, false, null, 2097149))) {}
        // With both flags false, the new settings take effect only at the next start of the server
        // or discovery.
        if (!restartServer && !restartDiscovery) {
            return;
        }
        CoroutineLaunchers.launch(CoroutineLaunchers.appScope(this), IoDispatcher.INSTANCE, new ToggleTask(this, restartServer, restartDiscovery, null), 2);
    }

    /**
     * Tears everything down in order: the send job, the cancel token, discovery, the server, the
     * multicast lock, the notification and the cached text files.
     */
    @Override
    public final void onCleared() {
        final Cancellable transferJob = this.transferJob;
        if (transferJob != null) {
            transferJob.cancel(null);
        }
        // getAndSet(-1) claims the token, so a send that is racing this call cannot cancel or free
        // it a second time.
        final long token = this.cancelToken.getAndSet(-1L);
        if (token > 0L) {
            final NativeBridge bridge = NativeBridge.INSTANCE;
            bridge.nativeCancelToken(token);
            bridge.nativeFreeCancelToken(token);
        }
        long discovery = this.discoveryHandle;
        if (discovery > 0L) {
            NativeBridge.INSTANCE.nativeStopDiscovery(discovery);
        }
        long server = this.serverHandle;
        if (server > 0L) {
            NativeBridge.INSTANCE.nativeStopServer(server);
        }
        try {
            final WifiManager.MulticastLock lock = this.multicastLock;
            // Release is attempted only when the lock is held. Any exception from the Wi-Fi
            // service is ignored.
            if (lock != null && lock.isHeld()) {
                final WifiManager.MulticastLock current = this.multicastLock;
                if (current != null) {
                    current.release();
                }
            }
        } catch (Throwable ignored) {
        }
        NotificationHelper.dismiss(this.context);
        this.clearCacheFiles();
    }

    /**
     * Wraps non-blank text as a text item, appends it to the selection and switches to SEND mode.
     * Blank text is ignored.
     */
    public final void sendText(final String text) {
        if (StringsKt.isBlank(text)) {
            return;
        }
        // The size is the UTF-8 byte count, not the character count: "é" counts as 2.
        final byte[] bytes = text.getBytes(Charsets.UTF_8);
        // The name uses the last four digits of the millisecond clock, so a time ending in 123456
        // gives "message_3456.txt". Names can repeat, while the random UUID keeps ids unique.
        final SelectedSendItem selectedSendItem = new SelectedSendItem(UUID.randomUUID().toString(),
                "message_" + System.currentTimeMillis() % 10000L + ".txt", bytes.length, "text", "text/plain", null, null, text, null, 352);
        MutableUiState uiState;
        Object value;
        TransferState transferState;
        ArrayList selection;
        do {
            uiState = this.uiState;
            value = uiState.getValue();
            transferState = (TransferState) value;
            // The list is rebuilt on each retry, so the item is appended to the latest selection.
            selection = ListUtils.plus(transferState.selectedItems, selectedSendItem);
        } while (!uiState.compareAndSet(value,
                TransferState.copy(transferState, AppMode.SEND, null, null, false, 0, null, null, false, null, null, selection, null, null, null,
                null, null, null, null, false, null, 2095102)));
        // In web download mode a sync task is launched so the web file list includes the new item.
        if (((TransferState) uiState.getValue()).webMode == WebMode.DOWNLOAD) {
            CoroutineLaunchers.launch(CoroutineLaunchers.appScope(this), IoDispatcher.INSTANCE, new StateSyncTask(this, null, 1), 2);
        }
    }

    /**
     * Imports content URIs on the IO dispatcher, passing the send flag to the importer. An empty
     * list does nothing.
     */
    public final void sendFiles(final List uris, final boolean send) {
        if (uris.isEmpty()) {
            return;
        }
        CoroutineLaunchers.launch(CoroutineLaunchers.appScope(this), IoDispatcher.INSTANCE, new ContentUriImporter(uris, this, send, null), 2);
    }

    // Removes leftover received text files from the cache directory
    public final void clearCacheFiles() {
        try {
            final File[] files = this.context.getCacheDir().listFiles();
            if (files != null) {
                for (final File file : files) {
                    // Only regular files named "recv_text_*.txt" are deleted. The suffix check is
                    // case-sensitive, so ".TXT" files stay. Any I/O error stops the sweep
                    // silently.
                    if (file.isFile()) {
                        final String name = file.getName();
                        if (name.startsWith("recv_text_")) {
                            if (StringsKt.endsWith(name, ".txt", false)) {
                                file.delete();
                            }
                        }
                    }
                }
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * Empties the selection. In web download mode it also launches a sync so the offered files
     * match.
     */
    public final void clearTransfer() {
        MutableUiState uiState;
        Object value;
        do {
            uiState = this.uiState;
        } while (!uiState.compareAndSet(value = uiState.getValue(),
                TransferState.copy((TransferState) value, null, null, null, false, 0, null, null, false, null, null, EmptyList.INSTANCE, null,
                null, null, null, null, null, null, false, null, 2095103)));
        if (((TransferState) uiState.getValue()).webMode == WebMode.DOWNLOAD) {
            CoroutineLaunchers.launch(CoroutineLaunchers.appScope(this), IoDispatcher.INSTANCE, new StateSyncTask(this, null, 2), 2);
        }
    }

    /**
     * Pulls the native device list and replaces the state's device list with it. Nothing happens
     * without a discovery handle or when the JSON cannot be parsed.
     */
    public final void refreshDiscoveredDevices() {
        long handle = this.discoveryHandle;
        if (handle <= 0L) {
            return;
        }
        final String devicesJson = NativeBridge.INSTANCE.nativeDiscoveryDevices(handle);
        Object result;
        try {
            result = new JSONArray(devicesJson);
        } catch (Throwable e) {
            result = new ResultFailure(e);
        }
        final JSONArray devicesArray = (JSONArray) (result instanceof ResultFailure ? null : result);
        if (devicesArray == null) {
            return;
        }
        final ArrayList devices = new ArrayList<>();
        for (int length = devicesArray.length(), i = 0; i < length; ++i) {
            final JSONObject deviceJson = devicesArray.optJSONObject(i);
            if (deviceJson != null) {
                JSONArray channelsArray;
                // A device without "channels" gets an empty channel list, so sendToDevice and
                // sendCancel do nothing for it.
                if ((channelsArray = deviceJson.optJSONArray("channels")) == null) {
                    channelsArray = new JSONArray();
                }
                final ArrayList channels = new ArrayList<>();
                for (int channelCount = channelsArray.length(), j = 0; j < channelCount; ++j) {
                    final JSONObject channelJson = channelsArray.optJSONObject(j);
                    if (channelJson != null) {
                        final String host = channelJson.optString("host");
                        final int port = channelJson.optInt("port", 3333);
                        // Only "HTTP", in any case, maps to HTTP. A missing or unknown protocol is
                        // treated as HTTPS. A missing port defaults to 3333 and a missing outbound
                        // status to "untested".
                        final Protocol protocol = StringsKt.equalsIgnoreCase(channelJson.optString("protocol"), "HTTP") ? Protocol.HTTP : Protocol.HTTPS;
                        final String outbound = channelJson.optString("outbound", "untested");
                        channels.add(new PeerEndpoint(host, port, protocol, outbound));
                    }
                }
                final String alias = deviceJson.optString("alias");
                final String version = deviceJson.optString("version");
                String deviceModel = deviceJson.optString("deviceModel");
                // Model and type become null when the key is JSON null or the text is blank.
                if (!deviceJson.isNull("deviceModel")) {
                    if (StringsKt.isBlank(deviceModel)) {
                        deviceModel = null;
                    }
                } else {
                    deviceModel = null;
                }
                String deviceType = deviceJson.optString("deviceType");
                if (!deviceJson.isNull("deviceType")) {
                    if (StringsKt.isBlank(deviceType)) {
                        deviceType = null;
                    }
                } else {
                    deviceType = null;
                }
                final String fingerprint = deviceJson.optString("fingerprint");
                final boolean download = deviceJson.optBoolean("download", false);
                final boolean verified = deviceJson.optBoolean("verified", false);
                final boolean confirmed = deviceJson.optBoolean("confirmed", false);
                devices.add(new Device(alias, version, deviceModel, deviceType, fingerprint, download, verified, confirmed, channels));
            }
        }
        // The whole list is replaced, so devices missing from the latest native result disappear
        // from the UI.
        MutableUiState uiState;
        Object value;
        do {
            uiState = this.uiState;
        } while (!uiState.compareAndSet(value = uiState.getValue(),
                TransferState.copy((TransferState) value, null, null, null, false, 0, null, null, false, devices, null, null, null, null,
                null, null, null, null, null, false, null, 2096639)));
    }

    /**
     * Returns the device identity and creates and stores one on first use. Double-checked locking
     * on identityLock makes sure at most one identity is created even with concurrent callers.
     */
    public final DeviceIdentity loadIdentity() {
        // Optimistic: volatile read, no lock
        DeviceIdentity snapshot = this.identity;
        if (snapshot != null) {
            return snapshot;
        }
        DeviceIdentity created;
        synchronized (identityLock) {
            // Re-reads inside the lock because another thread may have created the identity after
            // the unlocked read.
            created = this.identity;
            if (created == null) {
                // The new identity is assigned to the volatile field before the state update, so
                // readers never see a fingerprint without an identity.
                created = this.preferenceStore.createIdentity();
                this.identity = created;
                MutableUiState uiState = this.uiState;
                Object value;
                while (!uiState.compareAndSet(value = uiState.getValue(),
                        TransferState.copy((TransferState) value, null, null, StringsKt.normalize(created.fingerprint), false, 0, null,
                        null, false, null, null, null, null, null, null, null, null, null, null, false, null, 2097147))) {}
            }
        }
        return created;
    }

    /**
     * Answers the pending incoming upload. Declining, or accepting with no file marked accepted,
     * sends a null file list. Otherwise the accepted files are recorded and the accepted ids are
     * sent.
     */
    public final void acceptIncoming(final boolean accept) {
        final MutableUiState uiState = this.uiState;
        final PendingUpload pendingUpload = ((TransferState) uiState.getValue()).pendingUpload;
        if (pendingUpload == null) {
            return;
        }
        final String sessionId = pendingUpload.sessionId;
        final String senderAlias = pendingUpload.senderAlias;
        Object value;
        // This state update runs before the server-handle check, so it happens even when the
        // server has already stopped.
        while (!uiState.compareAndSet(value = uiState.getValue(),
                TransferState.copy((TransferState) value, null, null, null, false, 0, null, null, false, null, null, null, null, null,
                null, null, null, null, null, false, null, 2088959))) {}
        final long serverHandle = this.serverHandle;
        // Without a running server there is no one to answer, and the session is dropped.
        if (serverHandle <= 0L) {
            return;
        }
        if (!accept) {
            NativeBridge.INSTANCE.nativeRespondPrepareUpload(serverHandle, sessionId, null);
            return;
        }
        final Iterable files = pendingUpload.files;
        ArrayList acceptedFiles = new ArrayList<>();
        for (final Object next : files) {
            if (((PendingFile) next).accepted) {
                acceptedFiles.add(next);
            }
        }
        // Accepting with every file unticked is answered exactly like a decline.
        if (acceptedFiles.isEmpty()) {
            NativeBridge.INSTANCE.nativeRespondPrepareUpload(serverHandle, sessionId, null);
            return;
        }
        // The accepted ids go out as a JSON array, for example ["a","c"], in the order of the
        // pending list.
        final JSONArray acceptedIds = new JSONArray();
        int acceptedCount = acceptedFiles.size();
        int index = 0;
        while (index < acceptedCount) {
            Object next = acceptedFiles.get(index);
            index++;
            acceptedIds.put(((PendingFile) next).id);
        }
        // Both maps are filled before the native response below, so they already hold this session
        // when the server may begin receiving its files.
        this.pendingUploads.put(sessionId, acceptedFiles);
        this.pendingSenders.put(sessionId, senderAlias);
        // Resets the speed baseline for this transfer.
        this.lastProgressTime = System.currentTimeMillis();
        this.lastProgressBytes = 0L;
        final ArrayList fileEntries = new ArrayList<>(ListUtils.capacityFor(acceptedFiles));
        int entryCount = acceptedFiles.size();
        int entryIndex = 0;
        while (entryIndex < entryCount) {
            Object next = acceptedFiles.get(entryIndex);
            entryIndex++;
            final PendingFile pendingFile = (PendingFile) next;
            final String id = pendingFile.id;
            final String name = pendingFile.name;
            final String mimeType = pendingFile.fileType;
            final long size = pendingFile.size;
            final String preview = pendingFile.preview;
            fileEntries.add(new FileEntry(size, id, name, mimeType, preview));
        }
        Object current;
        TransferState transferState;
        String senderIp;
        String senderModel;
        do {
            current = uiState.getValue();
            transferState = (TransferState) current;
            senderIp = pendingUpload.senderIp;
            senderModel = pendingUpload.senderModel;
        } while (!uiState.compareAndSet(current,
                TransferState.copy(transferState, null, null, null, false, 0, null, null, false, null, null, null,
                new TransferRecord(sessionId, true, senderAlias, senderIp, senderModel, SessionOutcome.TRANSFERRING, fileEntries), null, null,
                null, null, null, null, false, null, 2093055)));
        // The third argument 0 is passed as the starting progress of the notification.
        NotificationHelper.show(this.context, "Receiving from ".concat(senderAlias), acceptedFiles.size() + " file(s)", 0);
        // Sends the native answer last, after the state, maps and notification are in place.
        NativeBridge.INSTANCE.nativeRespondPrepareUpload(serverHandle, sessionId, acceptedIds.toString());
    }

    /**
     * Changes only the app mode. Every other field is carried over from the latest state.
     */
    public final void setMode(final AppMode mode) {
        MutableUiState uiState;
        Object value;
        do {
            uiState = this.uiState;
        } while (!uiState.compareAndSet(value = uiState.getValue(),
                TransferState.copy((TransferState) value, mode, null, null, false, 0, null, null, false, null, null, null, null, null, null,
                null, null, null, null, false, null, 2097150)));
    }

    /**
     * Starts sending the current selection to the device's first channel. It cancels any previous
     * send, creates a fresh native cancel token, records a WAITING outgoing transfer and launches
     * SendTask.
     */
    public final void sendToDevice(final Device device, final String pin) {
        final String receiverAlias = device.alias;
        final MutableUiState uiState = this.uiState;
        final List selectedItems = ((TransferState) uiState.getValue()).selectedItems;
        // An empty selection only sets a status message and starts nothing.
        if (selectedItems.isEmpty()) {
            this.setStatusMessage("Select at least one file or message first");
            return;
        }
        final PeerEndpoint peerEndpoint = (PeerEndpoint) ListUtils.firstOrNull(device.channels);
        // A device without channels is ignored silently.
        if (peerEndpoint == null) {
            return;
        }
        final Settings settings = ((TransferState) uiState.getValue()).settings;
        final String sessionId = UUID.randomUUID().toString();

        // Cancel any previous transfer
        final AtomicLong tokenHolder = this.cancelToken;
        // Claims the old token first so it is cancelled and freed exactly once before it is
        // replaced.
        final long oldToken = tokenHolder.getAndSet(-1L);
        if (oldToken > 0L) {
            final NativeBridge bridge = NativeBridge.INSTANCE;
            bridge.nativeCancelToken(oldToken);
            bridge.nativeFreeCancelToken(oldToken);
        }
        final Cancellable previousJob = this.transferJob;
        if (previousJob != null) {
            previousJob.cancel(null);
        }
        // The new token goes both into the shared holder, for onCleared and the next send, and
        // into SendTask.
        final long cancelToken = NativeBridge.INSTANCE.nativeCreateCancelToken();
        tokenHolder.set(cancelToken);
        // Resets the speed baseline so the first speed sample covers only this send.
        this.lastProgressTime = System.currentTimeMillis();
        this.lastProgressBytes = 0L;
        final ArrayList fileEntries = new ArrayList<>(ListUtils.capacityFor(selectedItems));
        for (final SelectedSendItem item : (List<SelectedSendItem>) selectedItems) {
            fileEntries.add(new FileEntry(item.size, item.itemId, item.fileName, item.fileType,
                    item.textContent));
        }
        Object value;
        TransferState transferState;
        String ip;
        String deviceType;
        // The record is outgoing (receiving false) and stores the peer IP and device type.
        do {
            value = uiState.getValue();
            transferState = (TransferState) value;
            ip = peerEndpoint.ip;
            deviceType = device.deviceType;
        } while (!uiState.compareAndSet(value,
                TransferState.copy(transferState, null, null, null, false, 0, null, null, false, null, null, null,
                new TransferRecord(sessionId, false, receiverAlias, ip, deviceType, SessionOutcome.WAITING, fileEntries), null, null, null,
                null, null, null, false, null, 2076671)));
        // The -1 progress argument is passed while the transfer waits for confirmation.
        NotificationHelper.show(this.context, "Sending to ".concat(receiverAlias), "Waiting for confirmation\u2026", -1);
        // The job is kept so that onCleared or the next send can cancel it.
        this.transferJob = CoroutineLaunchers.launch(CoroutineLaunchers.appScope(this), IoDispatcher.INSTANCE,
                new SendTask(this, selectedItems, settings, cancelToken, peerEndpoint, device, pin, null), 2);
    }

    /**
     * Stores the web mode and PIN, then launches a sync task on the IO dispatcher.
     */
    public final void setWebMode(final WebMode webMode, final String webPin) {
        MutableUiState uiState;
        Object value;
        do {
            uiState = this.uiState;
        } while (!uiState.compareAndSet(value = uiState.getValue(),
                TransferState.copy((TransferState) value, null, null, null, false, 0, null, null, false, null, null, null, null, null, null,
                null, webMode, webPin, null, false, null, 1900543)));
        CoroutineLaunchers.launch(CoroutineLaunchers.appScope(this), IoDispatcher.INSTANCE, new StateSyncTask(this, null, 4), 2);
    }

    /**
     * Replaces only the status message.
     */
    public final void setStatusMessage(final String message) {
        MutableUiState uiState;
        Object value;
        do {
            uiState = this.uiState;
        } while (!uiState.compareAndSet(value = uiState.getValue(),
                TransferState.copy((TransferState) value, null, null, null, false, 0, null, null, false, null, null, null, null, null, null,
                null, null, null, null, false, message, 1048575)));
    }

    /**
     * bytesDone is this file's byte count so far and is capped at the file's totalBytes. The whole
     * file list is rebuilt from the latest state on every compareAndSet retry, so a concurrent
     * update is never overwritten with stale entries.
     */
    public final void updateProgress(final long bytesDone, final String fileId, final String peerAlias) {
        // The time is taken once per call, so every retry computes elapsed time from the same
        // moment.
        final long now = System.currentTimeMillis();
        MutableUiState uiState;
        Object value;
        TransferState transferState;
        do {
            uiState = this.uiState;
            value = uiState.getValue();
            transferState = (TransferState) value;
            final TransferRecord transfer = transferState.transfer;
            if (transfer != null) {
                final Iterable files = transfer.files;
                final ArrayList list = new ArrayList<>(ListUtils.capacityFor(files));
                for (FileEntry fileEntry : (Iterable<FileEntry>) files) {
                    if (Intrinsics.equal(fileEntry.id, fileId)) {
                        long done = fileEntry.totalBytes;
                        if (bytesDone <= done) {
                            done = bytesDone;
                        }
                        FileStatus status = fileEntry.status;
                        // The first progress report for a queued file moves it to TRANSFERRING.
                        // Other statuses are kept.
                        if (status == FileStatus.QUEUED) {
                            status = FileStatus.TRANSFERRING;
                        }
                        fileEntry = FileEntry.copy(fileEntry, done, status, null, null, null, null, 975);
                    }
                    list.add(fileEntry);
                }
                int size = list.size();
                long totalDone = 0L;
                int i = 0;
                while (i < size) {
                    Object next = list.get(i);
                    i++;
                    final FileEntry entry = (FileEntry) next;
                    // Finished files count their full size and others their bytes so far. Files of
                    // 100 and 50 bytes, the first FINISHED and the second at 20, give 120.
                    totalDone += entry.status == FileStatus.FINISHED ? entry.totalBytes : entry.bytesDone;
                }
                long delta = 0L;
                long speed = transfer.speed;
                final long elapsed = now - this.lastProgressTime;
                // Recompute the speed at most every 400 ms
                if (elapsed >= 400L) {
                    // A negative difference, when totals drop, counts as 0. Within 400 ms the
                    // previous speed is reused.
                    long bytesSince = totalDone - this.lastProgressBytes;
                    if (bytesSince >= 0L) {
                        delta = bytesSince;
                    }
                    // Speed is bytes per second: 1,000,000 bytes over 500 ms gives 2,000,000.
                    speed = delta * 1000L / elapsed;
                    this.lastProgressTime = now;
                    this.lastProgressBytes = totalDone;
                }
                final TransferRecord updatedTransfer = TransferRecord.copy(transfer, null, null, list, null, null, speed, 959);
                // The fraction from progress() is turned into a percentage and clamped to 0..100
                // for the notification.
                final int percent = MathUtils.coerceIn((int) (updatedTransfer.progress() * 100.0F), 0, 100);
                NotificationHelper.show(this.context, (updatedTransfer.receiving ? "Receiving from " : "Sending to ").concat(peerAlias),
                        percent + "% \u2022 " + FileUtils.formatFileSize(speed) + "/s", percent);
                // When there is no transfer record, transferState stays unchanged and the
                // compareAndSet just writes the same value back.
                transferState = TransferState.copy(transferState, null, null, null, false, 0, null, null, false, null, null, null, updatedTransfer, null,
                        null, null, null, null, null, false, null, 2093055);
            }
        } while (!uiState.compareAndSet(value, transferState));
    }

    /**
     * Rethrows any Throwable, including checked exceptions, without declaring it, because the
     * generic cast is erased at runtime. The RuntimeException return type only lets callers write
     * "throw sneakyThrow(e)".
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
