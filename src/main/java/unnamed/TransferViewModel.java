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

public final class TransferViewModel extends ScopedViewModel {
    public final MutableUiState uiState;
    public final DelegatingFlow repository;
    public final Context context;
    /**
     * Values above 0 are live native handles; -1 means none.
     */
    public long serverHandle;
    public long discoveryHandle;
    /**
     * Holds the native cancel token of the current send, or -1 when there is none.
     */
    public final AtomicLong cancelToken;
    public final MutexLock activeTransfers;
    public final ConcurrentHashMap<HostPort, ReceivingFile> pendingFiles;
    public final ConcurrentHashMap<String, List<PendingFile>> pendingUploads;
    public final ConcurrentHashMap<String, String> pendingSenders;
    public final PreferenceStore preferenceStore;
    public volatile DeviceIdentity identity;
    public final Object identityLock;
    public final Object transferLock;
    public WifiManager.MulticastLock multicastLock;
    public LaunchedJob transferJob;
    /**
     * Time and byte total of the last speed sample, reset whenever a transfer starts.
     */
    public long lastProgressTime;
    public long lastProgressBytes;
    public final NativeEventHandler discoveryCallbacks;
    public final ServerCallbacks serverCallbacks;

    /**
     * Builds settings from preferences, falling back to a default for every missing or invalid
     * value, loads favorites and history, then removes leftover cache files and starts a sync
     * task.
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
        SharedPreferences prefs = (SharedPreferences) this.preferenceStore.prefs;
        int port = prefs.getInt("port", 3333);
        // Moves a stored port of 3355 to 3333, once
        if (!prefs.getBoolean("port_migrated_3333", false)) {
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
        // A blank stored alias counts as missing and is generated again.
        if (alias != null && StringsKt.isBlank(alias)) {
            alias = null;
        }
        if (alias == null) {
            // Default alias: "<Manufacturer> <Model>"
            String model = Build.MODEL;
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
                // Only the first letter is upper-cased: "xiaomi" becomes "Xiaomi".
                if (brand.length() > 0) {
                    String first = String.valueOf(brand.charAt(0)).toUpperCase(Locale.ROOT);
                    brand = first + brand.substring(1);
                }
            }
            if (brand == null) {
                brand = "";
            }
            // The brand is prepended only when the model does not already start with it, ignoring
            // case. Example: "Google" and "Pixel 7" give "Google Pixel 7", while "samsung" and
            // "Samsung Galaxy" stay "Samsung Galaxy". A blank model gives "HSend Android".
            if (!StringsKt.isBlank(alias) && !StringsKt.isBlank(brand) && !alias.regionMatches(true, 0, brand, 0, brand.length())) {
                alias = brand + " " + alias;
            } else if (StringsKt.isBlank(alias)) {
                alias = "HSend Android";
            }
        }
        // Example: a stored 80 becomes 1024 and 70000 becomes 65535.
        int clampedPort = MathUtils.coerceIn(port, 1024, 65535);
        String rawGroup = prefs.getString("multicast_group", "224.0.0.167");
        String multicastGroup = rawGroup == null ? "224.0.0.167" : rawGroup;
        boolean useHttps = prefs.getBoolean("use_https", false);
        Object quickSaveResult;
        try {
            String raw = prefs.getString("quick_save", null);
            // valueOf throws on unknown names, so a stale or corrupt value falls back to the
            // default instead of failing construction. The same holds for theme, language and send
            // mode.
            quickSaveResult = QuickSaveMode.valueOf(raw == null ? "ON" : raw);
        } catch (Throwable e) {
            quickSaveResult = new ResultFailure(e);
        }
        QuickSaveMode quickSave = (QuickSaveMode) (quickSaveResult instanceof ResultFailure ? QuickSaveMode.ON : quickSaveResult);
        String rawPin = prefs.getString("receive_pin", "");
        String receivePin = rawPin == null ? "" : rawPin;
        String saveDirUri = prefs.getString("save_dir_uri", null);
        String saveDirLabel = prefs.getString("save_dir_label", null);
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
        Settings st = new Settings(alias, clampedPort, multicastGroup, useHttps, quickSave, receivePin, saveDirUri, saveDirLabel,
                verifyChecksums, theme, language, useLiquidGlass, animations, mode);
        String savedFingerprint = "";
        DeviceIdentity storedIdentity = this.identity;
        if (storedIdentity != null) {
            String fingerprint = storedIdentity.fingerprint;
            if (fingerprint != null) {
                savedFingerprint = StringsKt.normalize(fingerprint);
            }
        }
        List ips = FileUtils.getLocalIpv4Addresses();
        SharedPreferences favoritePrefs = (SharedPreferences) this.preferenceStore.prefs;
        String rawArr = favoritePrefs.getString("favorites", "[]");
        String favoritesJson = rawArr == null ? "[]" : rawArr;
        Object favoritesResult;
        try {
            favoritesResult = new JSONArray(favoritesJson);
        } catch (Throwable e) {
            favoritesResult = new ResultFailure(e);
        }
        // Corrupt JSON gives an empty list; entries that are not objects are skipped.
        JSONArray acc = (JSONArray) (favoritesResult instanceof ResultFailure ? null : favoritesResult);
        List favs;
        if (acc == null) {
            favs = emptyList;
        } else {
            ArrayList arr = new ArrayList<>();
            int length = acc.length();
            for (int i2 = 0; i2 < length; i2++) {
                JSONObject json = acc.optJSONObject(i2);
                if (json != null) {
                    String fingerprint = json.optString("fingerprint");
                    String favoriteAlias = json.optString("alias");
                    String host = json.optString("host");
                    // Missing port defaults to 3333 and missing useHttps to true.
                    int favoritePort = json.optInt("port", 3333);
                    boolean favoriteHttps = json.optBoolean("useHttps", true);
                    arr.add(new Favorite(fingerprint, favoriteAlias, host, favoritePort, favoriteHttps));
                }
            }
            favs = arr;
        }
        String rawHistory = ((SharedPreferences) this.preferenceStore.prefs).getString("history", "[]");
        String historyJson = rawHistory != null ? rawHistory : "[]";
        Object historyResult;
        try {
            historyResult = new JSONArray(historyJson);
        } catch (Throwable e) {
            historyResult = new ResultFailure(e);
        }
        JSONArray lip = (JSONArray) (historyResult instanceof ResultFailure ? null : historyResult);
        List record;
        if (lip == null) {
            record = emptyList;
        } else {
            ArrayList items = new ArrayList<>();
            int length = lip.length();
            for (int j = 0; j < length; j++) {
                JSONObject optJSONObject2 = lip.optJSONObject(j);
                if (optJSONObject2 != null) {
                    String optString3 = optJSONObject2.optString("id");
                    String optString4 = optJSONObject2.optString("fileName");
                    String optString5 = optJSONObject2.optString("fileType");
                    long optLong = optJSONObject2.optLong("size", 0L);
                    String optString6 = optJSONObject2.optString("senderAlias");
                    long optLong2 = optJSONObject2.optLong("timestampMs", 0L);
                    String savedUri = optJSONObject2.optString("savedUri");
                    // Blank saved locations become null.
                    String s = !StringsKt.isBlank(savedUri) ? savedUri : null;
                    String savedPath = optJSONObject2.optString("savedPath");
                    String optString7 = !StringsKt.isBlank(savedPath) ? savedPath : null;
                    String textContent = optJSONObject2.optString("textContent");
                    // Text is null only when the key is absent or JSON null; an empty string is
                    // kept.
                    String s2 = optJSONObject2.has("textContent") && !optJSONObject2.isNull("textContent") ? textContent : null;
                    items.add(new HistoryEntry(optString3, optString4, optString5, optLong, optString6, optLong2, s, optString7, s2));
                }
            }
            record = items;
        }
        this.uiState = new MutableUiState(new TransferState(AppMode.RECEIVE, st, savedFingerprint, false, 3333, ips,
                null, false, false, emptyList, favs, emptyList, null, null, null, record, WebMode.OFF, "", emptyList, false, null));
        this.repository = new DelegatingFlow(this.uiState);
        this.serverHandle = -1L;
        this.discoveryHandle = -1L;
        this.cancelToken = new AtomicLong(-1L);
        this.activeTransfers = new MutexLock();
        this.pendingFiles = new ConcurrentHashMap<>();
        this.pendingUploads = new ConcurrentHashMap<>();
        this.pendingSenders = new ConcurrentHashMap<>();
        this.serverCallbacks = new ServerCallbacks(this);
        this.discoveryCallbacks = new NativeEventHandler(this);
        clearCacheFiles();
        CoroutineLaunchers.launch(CoroutineLaunchers.appScope(this), IoDispatcher.INSTANCE, new StateSyncTask(this, null, 5), 2);
    }

    /**
     * Bit 2 set skips the server restart and bit 4 set skips the discovery restart. Example: flags
     * 0 restarts both, flags 2 restarts discovery only.
     */
    public static void applySettingsWithDefaults(TransferViewModel viewModel, SettingsUpdate update, int flags) {
        viewModel.applySettings(update, (flags & 2) == 0, (flags & 4) == 0);
    }

    /**
     * The lock is made once and reused. It is not reference counted, so a single release frees it
     * however often it was acquired; it is acquired only when not held. Any failure is ignored,
     * leaving multicast unlocked.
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
                    lock.setReferenceCounted(false);
                    viewModel.multicastLock = lock;
                }
                WifiManager.MulticastLock ml = viewModel.multicastLock;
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
     * Hashes the item natively and returns the hash, or null when there is no usable source, the
     * response does not parse, or the hash is blank. A file descriptor from the uri wins over
     * filePath; if detaching fails it is treated as -1 and filePath is used instead.
     */
    public static final String hashFile(TransferViewModel viewModel, SelectedSendItem item, long defaultFileSize) {
        Uri uri = item.uri;
        int fd = -1;
        if (uri != null) {
            Object content;
            try {
                content = FileUtils.detachFileDescriptor(viewModel.context, uri);
            } catch (Throwable e) {
                content = new ResultFailure(e);
            }
            Integer fallback = -1;
            fd = ((Number) (content instanceof ResultFailure ? fallback : content)).intValue();
        }
        String hash = null;
        String path;
        // Exactly one of path and fd is passed: path is null whenever a descriptor was obtained.
        if (fd < 0) {
            path = item.filePath;
        } else {
            path = null;
        }
        if (fd >= 0 || path != null) {
            String response = NativeBridge.INSTANCE.nativeHashFile(path, fd, defaultFileSize, null);
            Object result;
            try {
                String value = new JSONObject(response).optString("hash");
                result = value;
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

    public static final DeviceIdentity getIdentity(final TransferViewModel transferViewModel) {
        return transferViewModel.loadIdentity();
    }

    public static final HostPort parseHostPort(TransferViewModel transferViewModel, String input, int defaultPort) {
        // "#N" means: same network as a local IPv4 address, last octet N
        if (input.startsWith("#")) {
            // A non-numeric N gives a null host.
            Integer lastOctet = StringsKt.toIntOrNull(StringsKt.trim(StringsKt.removePrefix(input, "#")).toString());
            if (lastOctet != null) {
                int octet = lastOctet;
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
        String substring = StringsKt.substringBefore(StringsKt.removePrefix(StringsKt.removePrefix(input, "https://"), "http://"), '/');
        // Input starting with '[' is returned whole as the host with defaultPort, so a bracketed
        // IPv6 address is never split at its colons.
        if (StringsKt.contains(substring, ':') && !substring.startsWith("[")) {
            int colon = StringsKt.lastIndexOf(substring, ':');
            String host = colon == -1 ? substring : substring.substring(0, colon);
            Integer parsedPort = StringsKt.toIntOrNull(StringsKt.substringAfter(substring, ':', substring));
            Integer port = parsedPort != null ? parsedPort.intValue() : defaultPort;
            return new HostPort(host, port);
        }
        return new HostPort(substring, defaultPort);
    }

    /**
     * Restarts discovery with the current settings and identity. The old handle is set to -1
     * before it is stopped, so nothing reads a stopped handle.
     */
    public static final void startDiscovery(TransferViewModel viewModel) {
        try {
            final MutableUiState uiState = viewModel.uiState;
            long previousHandle = viewModel.discoveryHandle;
            if (previousHandle > 0L) {
                viewModel.discoveryHandle = -1L;
                NativeBridge.INSTANCE.nativeStopDiscovery(previousHandle);
            }
            final DeviceIdentity loadIdentity = viewModel.loadIdentity();
            final Settings settings = ((TransferState) uiState.getValue()).settings;
            final JSONObject jsonObject = new JSONObject();
            final String alias = settings.alias;
            final int port = settings.port;
            jsonObject.put("alias", alias);
            String model = Build.MODEL;
            jsonObject.put("deviceModel", model == null ? "Android" : model);
            jsonObject.put("deviceType", "MOBILE");
            jsonObject.put("fingerprint", loadIdentity.fingerprint);
            jsonObject.put("port", port);
            jsonObject.put("multicastPort", port);
            jsonObject.put("protocol", settings.useHttps ? "HTTPS" : "HTTP");
            WebMode webMode = ((TransferState) uiState.getValue()).webMode;
            jsonObject.put("download", webMode == WebMode.DOWNLOAD);
            jsonObject.put("certPem", loadIdentity.certPem);
            jsonObject.put("privateKeyPem", loadIdentity.privateKeyPem);
            jsonObject.put("multicastGroup", settings.multicastGroup);
            jsonObject.put("timeoutMs", 500);
            final String jsonObject2 = jsonObject.toString();
            final String response = NativeBridge.INSTANCE.nativeStartDiscovery(jsonObject2, viewModel.serverCallbacks);
            Object result;
            try {
                result = new JSONObject(response);
            } catch (Throwable e) {
                result = new ResultFailure(e);
            }
            final JSONObject jsonObject5 = (JSONObject) (result instanceof ResultFailure ? null : result);
            // A response without "handle" leaves discoveryHandle at -1 and raises no error.
            if (jsonObject5 != null && jsonObject5.has("handle")) {
                long handle = viewModel.discoveryHandle = jsonObject5.getLong("handle");
                final NativeBridge instance = NativeBridge.INSTANCE;
                // Answering follows whether the server is running, so starting the server before
                // discovery lets this device answer.
                instance.nativeDiscoverySetAnswering(handle, viewModel.serverHandle > 0L);
                instance.nativeDiscoveryAnnounce(viewModel.discoveryHandle);
            }
        } catch (Throwable e) {
            // Checked exceptions such as JSONException from put leave this method unchecked.
            throw sneakyThrow(e);
        }
    }

    /**
     * Stops any running server, then starts one from the current settings and web mode and writes
     * either the bound port and addresses or an error into state.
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
            // Each compareAndSet loop re-reads the state and retries until no concurrent update
            // came in between, so every change lands on the latest state.
            while (!uiState.compareAndSet(value = uiState.getValue(),
                    TransferState.copy((TransferState) value, null, null, null, false, 0, null, null, false, null, null, null, null,
                    null, null, null, null, null, null, false, null, 2097143))) {}
            final DeviceIdentity loadIdentity = viewModel.loadIdentity();
            final Settings settings = ((TransferState) uiState.getValue()).settings;
            final int port = settings.port;
            final WebMode webMode = ((TransferState) uiState.getValue()).webMode;
            String webPin = ((TransferState) uiState.getValue()).webPin;
            if (StringsKt.isBlank(webPin)) {
                webPin = null;
            }
            final JSONObject jsonObject = new JSONObject();
            if (webMode == WebMode.DOWNLOAD) {
                // Web files are keyed by itemId; an item with the same itemId as an earlier one
                // replaces it.
                for (SelectedSendItem next : (List<SelectedSendItem>) ((TransferState) uiState.getValue()).selectedItems) {
                    final JSONObject jsonObject2 = new JSONObject();
                    final String file = next.itemId;
                    final String modified = next.modifiedIso;
                    jsonObject2.put("id", file);
                    jsonObject2.put("fileName", next.fileName);
                    jsonObject2.put("size", next.size);
                    jsonObject2.put("fileType", next.fileType);
                    final String textContent2 = next.textContent;
                    if (textContent2 != null) {
                        jsonObject2.put("preview", textContent2);
                    }
                    if (modified != null) {
                        final JSONObject jsonObject3 = new JSONObject();
                        jsonObject3.put("modified", modified);
                        jsonObject2.put("metadata", jsonObject3);
                    }
                    jsonObject.put(next.itemId, jsonObject2);
                }
            }
            final JSONObject jsonObject4 = new JSONObject();
            final String receivePin = settings.receivePin;
            jsonObject4.put("port", port);
            jsonObject4.put("alias", settings.alias);
            String model = Build.MODEL;
            jsonObject4.put("deviceModel", model == null ? "Android" : model);
            jsonObject4.put("deviceType", "MOBILE");
            jsonObject4.put("fingerprint", loadIdentity.fingerprint);
            // Key and certificate are sent only for HTTPS.
            if (settings.useHttps) {
                jsonObject4.put("privateKey", loadIdentity.privateKeyPem);
                jsonObject4.put("certificate", loadIdentity.certPem);
            }
            // A blank receive pin is left out.
            if (!StringsKt.isBlank(receivePin)) {
                jsonObject4.put("pin", receivePin);
            }
            jsonObject4.put("verifyChecksums", settings.verifyChecksums);
            // The wire value follows the enum order of WebMode: ordinals 0, 1 and 2 become
            // "disabled", "download" and "upload". Reordering WebMode changes what is sent.
            final int ordinal = webMode.ordinal();
            String s;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        Failures.noWhenBranchMatched();
                        return;
                    }
                    s = "upload";
                } else {
                    s = "download";
                }
            } else {
                s = "disabled";
            }
            jsonObject4.put("webMode", s);
            if (webMode == WebMode.DOWNLOAD) {
                jsonObject4.put("webFiles", jsonObject);
                if (webPin != null) {
                    jsonObject4.put("webPin", webPin);
                }
            }
            final String jsonObject5 = jsonObject4.toString();
            final String response = NativeBridge.INSTANCE.nativeStartServer(jsonObject5, viewModel.discoveryCallbacks);
            Object result;
            try {
                result = new JSONObject(response);
            } catch (Throwable e) {
                result = new ResultFailure(e);
            }
            final JSONObject jsonObject8 = (JSONObject) (result instanceof ResultFailure ? null : result);
            if (jsonObject8 != null && jsonObject8.has("handle")) {
                viewModel.serverHandle = jsonObject8.getLong("handle");
                // The bound port from the response wins; the requested port is only the fallback.
                final int optInt = jsonObject8.optInt("port", port);
                JSONArray ipArray = jsonObject8.optJSONArray("ips");
                final ArrayList list = new ArrayList<>();
                if (ipArray != null) {
                    int length = ipArray.length();
                    for (int j = 0; j < length; j++) {
                        final String string = ipArray.getString(j);
                        list.add(string);
                    }
                }
                // No addresses from the server means the local IPv4 list is used.
                if (list.isEmpty()) {
                    list.addAll(FileUtils.getLocalIpv4Addresses());
                }
                Object updated;
                while (!uiState.compareAndSet(updated = uiState.getValue(),
                        TransferState.copy((TransferState) updated, null, null, null, true, optInt, ListUtils.toList(list), null, false,
                        null, null, null, null, null, null, null, null, null, null, false, null, 2097031))) {}
            } else {
                String optString;
                if (jsonObject8 == null || (optString = jsonObject8.optString("error", null)) == null) {
                    optString = "Failed to start server";
                }
                Object updated;
                while (!uiState.compareAndSet(updated = uiState.getValue(),
                        TransferState.copy((TransferState) updated, null, null, null, false, 0, null, optString, false, null, null,
                        null, null, null, null, null, null, null, null, false, null, 2097079))) {}
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Asks the peer to cancel a session, using only the device's first channel; a device without
     * channels gets nothing sent. The fingerprint check is added only when one is given.
     */
    public static final void sendCancel(final TransferViewModel transferViewModel, final Device device, final String expectedFingerprint, final String sessionId) throws JSONException {
        final PeerEndpoint endpoint = (PeerEndpoint) ListUtils.firstOrNull(device.channels);
        if (endpoint == null) {
            return;
        }
        final DeviceIdentity access$loadIdentity = transferViewModel.loadIdentity();
        final JSONObject jsonObject = new JSONObject();
        jsonObject.put("privateKey", access$loadIdentity.privateKeyPem);
        jsonObject.put("cert", access$loadIdentity.certPem);
        if (expectedFingerprint != null) {
            jsonObject.put("expectedFingerprint", expectedFingerprint);
        }
        jsonObject.put("protocol", endpoint.protocol.wireName);
        jsonObject.put("ip", endpoint.ip);
        jsonObject.put("port", endpoint.port);
        jsonObject.put("sessionId", sessionId);
        final String jsonObject2 = jsonObject.toString();
        NativeBridge.INSTANCE.nativeSendCancel(jsonObject2);
    }

    /**
     * Applies the update, writes every setting to preferences and then to UI state, and restarts
     * server and discovery off the main thread as requested.
     */
    public final void applySettings(SettingsUpdate update, final boolean restartServer, final boolean restartDiscovery) {
        final MutableUiState uiState = this.uiState;
        final Settings settings = (Settings) update.invoke(((TransferState) uiState.getValue()).settings);
        final PreferenceStore preferenceStore = this.preferenceStore;
        SharedPreferences prefs = (SharedPreferences) preferenceStore.prefs;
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
        // apply() writes asynchronously; state is updated without waiting for the disk write.
        edit.apply();
        Object value;
        while (!uiState.compareAndSet(value = uiState.getValue(),
                TransferState.copy((TransferState) value, null, settings, null, false, 0, null, null, false, null, null, null, null, null,
                null, null, null, null, null, false, null, 2097149))) {}
        if (!restartServer && !restartDiscovery) {
            return;
        }
        CoroutineLaunchers.launch(CoroutineLaunchers.appScope(this), IoDispatcher.INSTANCE, new ToggleTask(this, restartServer, restartDiscovery, null), 2);
    }

    @Override
    public final void onCleared() {
        // The job is cancelled before the native token, so the coroutine stops before its native
        // call is told to cancel.
        final Cancellable transferJob = this.transferJob;
        if (transferJob != null) {
            transferJob.cancel(null);
        }
        // getAndSet makes sure the token is cancelled and freed once, even if sendToDevice swaps
        // it at the same time.
        final long andSet = this.cancelToken.getAndSet(-1L);
        if (andSet > 0L) {
            final NativeBridge instance = NativeBridge.INSTANCE;
            instance.nativeCancelToken(andSet);
            instance.nativeFreeCancelToken(andSet);
        }
        // The handles are stopped but not reset to -1.
        long discovery = this.discoveryHandle;
        if (discovery > 0L) {
            NativeBridge.INSTANCE.nativeStopDiscovery(discovery);
        }
        long server = this.serverHandle;
        if (server > 0L) {
            NativeBridge.INSTANCE.nativeStopServer(server);
        }
        try {
            final WifiManager.MulticastLock multicastLock = this.multicastLock;
            if (multicastLock != null && multicastLock.isHeld()) {
                final WifiManager.MulticastLock multicastLock2 = this.multicastLock;
                if (multicastLock2 != null) {
                    multicastLock2.release();
                }
            }
        } catch (Throwable ignored) {
        }
        NotificationHelper.dismiss(this.context);
        this.clearCacheFiles();
    }

    /**
     * Adds text as a message item and switches to SEND mode; blank text is ignored. The size is
     * the UTF-8 byte length, so "é" counts 2.
     */
    public final void sendText(final String str) {
        if (StringsKt.isBlank(str)) {
            return;
        }
        final byte[] bytes = str.getBytes(Charsets.UTF_8);
        final SelectedSendItem selectedSendItem = new SelectedSendItem(UUID.randomUUID().toString(),
                "message_" + System.currentTimeMillis() % 10000L + ".txt", bytes.length, "text", "text/plain", null, null, str, null, 352);
        MutableUiState uiState;
        Object value;
        TransferState transferState;
        ArrayList plus;
        do {
            uiState = this.uiState;
            value = uiState.getValue();
            transferState = (TransferState) value;
            plus = ListUtils.plus(transferState.selectedItems, selectedSendItem);
        } while (!uiState.compareAndSet(value,
                TransferState.copy(transferState, AppMode.SEND, null, null, false, 0, null, null, false, null, null, plus, null, null, null,
                null, null, null, null, false, null, 2095102)));
        // In web download mode the served file list is synced again so the new message shows up.
        if (((TransferState) uiState.getValue()).webMode == WebMode.DOWNLOAD) {
            CoroutineLaunchers.launch(CoroutineLaunchers.appScope(this), IoDispatcher.INSTANCE, new StateSyncTask(this, null, 1), 2);
        }
    }

    /**
     * An empty list does nothing; the import runs on the IO dispatcher.
     */
    public final void sendFiles(final List list, final boolean flag) {
        if (list.isEmpty()) {
            return;
        }
        CoroutineLaunchers.launch(CoroutineLaunchers.appScope(this), IoDispatcher.INSTANCE, new ContentUriImporter(list, this, flag, null), 2);
    }

    // Removes leftover received text files from the cache directory
    public final void clearCacheFiles() {
        // Only regular files named "recv_text_*.txt" are deleted; any error stops the sweep
        // quietly. Runs at construction and in onCleared.
        try {
            final File[] files = this.context.getCacheDir().listFiles();
            if (files != null) {
                for (final File file : files) {
                    if (file.isFile()) {
                        final String name = file.getName();
                        if (name.startsWith("recv_text_")) {
                            final String name2 = file.getName();
                            if (StringsKt.endsWith(name2, ".txt", false)) {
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
     * Empties the selection; in web download mode the served list is synced again so removed files
     * are no longer offered.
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
     * Replaces the device list with the current native discovery results. Without a running
     * discovery, or when the result does not parse, the state is left unchanged.
     */
    public final void refreshDiscoveredDevices() {
        long handle = this.discoveryHandle;
        if (handle <= 0L) {
            return;
        }
        final String nativeDiscoveryDevices = NativeBridge.INSTANCE.nativeDiscoveryDevices(handle);
        Object o;
        try {
            o = new JSONArray(nativeDiscoveryDevices);
        } catch (Throwable e) {
            o = new ResultFailure(e);
        }
        final JSONArray jsonArray = (JSONArray) (o instanceof ResultFailure ? null : o);
        if (jsonArray == null) {
            return;
        }
        final ArrayList list = new ArrayList<>();
        for (int length = jsonArray.length(), i = 0; i < length; ++i) {
            final JSONObject optJSONObject = jsonArray.optJSONObject(i);
            if (optJSONObject != null) {
                JSONArray optJSONArray;
                if ((optJSONArray = optJSONObject.optJSONArray("channels")) == null) {
                    optJSONArray = new JSONArray();
                }
                final ArrayList channels = new ArrayList<>();
                for (int length2 = optJSONArray.length(), j = 0; j < length2; ++j) {
                    final JSONObject optJSONObject2 = optJSONArray.optJSONObject(j);
                    if (optJSONObject2 != null) {
                        final String optString = optJSONObject2.optString("host");
                        final int optInt = optJSONObject2.optInt("port", 3333);
                        // Any protocol other than "HTTP", in any case, is treated as HTTPS,
                        // including a missing one.
                        final Protocol http = StringsKt.equalsIgnoreCase(optJSONObject2.optString("protocol"), "HTTP") ? Protocol.HTTP : Protocol.HTTPS;
                        final String optString2 = optJSONObject2.optString("outbound", "untested");
                        channels.add(new PeerEndpoint(optString, optInt, http, optString2));
                    }
                }
                final String optString3 = optJSONObject.optString("alias");
                final String optString4 = optJSONObject.optString("version");
                String deviceModel = optJSONObject.optString("deviceModel");
                // A JSON null or blank model or type becomes null.
                if (!optJSONObject.isNull("deviceModel")) {
                    if (StringsKt.isBlank(deviceModel)) {
                        deviceModel = null;
                    }
                } else {
                    deviceModel = null;
                }
                String deviceType = optJSONObject.optString("deviceType");
                if (!optJSONObject.isNull("deviceType")) {
                    if (StringsKt.isBlank(deviceType)) {
                        deviceType = null;
                    }
                } else {
                    deviceType = null;
                }
                final String fp = optJSONObject.optString("fingerprint");
                final boolean download = optJSONObject.optBoolean("download", false);
                final boolean verified = optJSONObject.optBoolean("verified", false);
                final boolean confirmed = optJSONObject.optBoolean("confirmed", false);
                list.add(new Device(optString3, optString4, deviceModel, deviceType, fp, download, verified, confirmed, channels));
            }
        }
        MutableUiState uiState;
        Object value;
        do {
            uiState = this.uiState;
        } while (!uiState.compareAndSet(value = uiState.getValue(),
                TransferState.copy((TransferState) value, null, null, null, false, 0, null, null, false, list, null, null, null, null,
                null, null, null, null, null, false, null, 2096639)));
    }

    /**
     * Only one identity is ever created: the second read inside the lock stops two threads that
     * both saw null from each creating one. The new fingerprint is also written into UI state,
     * which starts with "" when no identity was stored.
     */
    public final DeviceIdentity loadIdentity() {
        // Optimistic: volatile read, no lock
        DeviceIdentity snapshot = this.identity;
        if (snapshot != null) {
            return snapshot;
        }
        DeviceIdentity created;
        synchronized (identityLock) {
            created = this.identity;
            if (created == null) {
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
     * Answers the pending upload prompt. The prompt is cleared from state first, so it goes away
     * even when no server is running and no answer is sent.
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
        while (!uiState.compareAndSet(value = uiState.getValue(),
                TransferState.copy((TransferState) value, null, null, null, false, 0, null, null, false, null, null, null, null, null,
                null, null, null, null, null, false, null, 2088959))) {}
        final long serverHandle = this.serverHandle;
        if (serverHandle <= 0L) {
            return;
        }
        // A decline and an accept with no files chosen send the same null answer.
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
        if (acceptedFiles.isEmpty()) {
            NativeBridge.INSTANCE.nativeRespondPrepareUpload(serverHandle, sessionId, null);
            return;
        }
        final JSONArray jsonArray = new JSONArray();
        int acceptedCount = acceptedFiles.size();
        int index = 0;
        while (index < acceptedCount) {
            Object next = acceptedFiles.get(index);
            index++;
            jsonArray.put(((PendingFile) next).id);
        }
        // Accepted files and sender are stored per session before the native answer, so events for
        // that session can find them.
        this.pendingUploads.put(sessionId, acceptedFiles);
        this.pendingSenders.put(sessionId, senderAlias);
        // Resets the baseline used by updateProgress for the speed.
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
        Object service;
        TransferState transferState2;
        String senderIp;
        String senderModel;
        SessionOutcome transferring;
        do {
            service = uiState.getValue();
            transferState2 = (TransferState) service;
            senderIp = pendingUpload.senderIp;
            senderModel = pendingUpload.senderModel;
            transferring = SessionOutcome.TRANSFERRING;
        } while (!uiState.compareAndSet(service,
                TransferState.copy(transferState2, null, null, null, false, 0, null, null, false, null, null, null,
                new TransferRecord(sessionId, true, senderAlias, senderIp, senderModel, transferring, fileEntries), null, null, null, null,
                null, null, false, null, 2093055)));
        NotificationHelper.show(this.context, "Receiving from ".concat(senderAlias), acceptedFiles.size() + " file(s)", 0);
        // Only the ids of accepted files are sent back, as a JSON array.
        NativeBridge.INSTANCE.nativeRespondPrepareUpload(serverHandle, sessionId, jsonArray.toString());
    }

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
     * Starts sending the selection to the device's first channel. Without a selection a status
     * message is shown; without a channel nothing happens.
     */
    public final void sendToDevice(final Device device, final String expectedFingerprint) {
        final String receiverAlias = device.alias;
        final MutableUiState uiState = this.uiState;
        final List selectedItems = ((TransferState) uiState.getValue()).selectedItems;
        if (selectedItems.isEmpty()) {
            this.setStatusMessage("Select at least one file or message first");
            return;
        }
        final PeerEndpoint peerEndpoint = (PeerEndpoint) ListUtils.firstOrNull(device.channels);
        if (peerEndpoint == null) {
            return;
        }
        final Settings settings = ((TransferState) uiState.getValue()).settings;
        final String toString = UUID.randomUUID().toString();

        // Cancel any previous transfer
        final AtomicLong tokenHolder = this.cancelToken;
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
        // The new token is stored before the job starts, so onCleared or a later send can cancel
        // it.
        final long cancelToken = NativeBridge.INSTANCE.nativeCreateCancelToken();
        tokenHolder.set(cancelToken);
        this.lastProgressTime = System.currentTimeMillis();
        this.lastProgressBytes = 0L;
        // The file list is built from the selection read at the start; items added later are not
        // sent.
        final ArrayList list = new ArrayList<>(ListUtils.capacityFor(selectedItems));
        for (final SelectedSendItem selectedSendItem : (List<SelectedSendItem>) selectedItems) {
            list.add(new FileEntry(selectedSendItem.size, selectedSendItem.itemId, selectedSendItem.fileName, selectedSendItem.fileType,
                    selectedSendItem.textContent));
        }
        Object value;
        TransferState transferState;
        String ip;
        String deviceType;
        SessionOutcome waiting;
        do {
            value = uiState.getValue();
            transferState = (TransferState) value;
            ip = peerEndpoint.ip;
            deviceType = device.deviceType;
            waiting = SessionOutcome.WAITING;
        } while (!uiState.compareAndSet(value,
                TransferState.copy(transferState, null, null, null, false, 0, null, null, false, null, null, null,
                new TransferRecord(toString, false, receiverAlias, ip, deviceType, waiting, list), null, null, null, null, null, null, false,
                null, 2076671)));
        NotificationHelper.show(this.context, "Sending to ".concat(receiverAlias), "Waiting for confirmation\u2026", -1);
        // The job is kept so the next send or onCleared can cancel it.
        this.transferJob = CoroutineLaunchers.launch(CoroutineLaunchers.appScope(this), IoDispatcher.INSTANCE,
                new SendTask(this, selectedItems, settings, cancelToken, peerEndpoint, device, expectedFingerprint, null), 2);
    }

    /**
     * Always resyncs the served state, also when the mode is unchanged.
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
     * The first argument is used as this file's byte count, not a time: it is capped at the file's
     * totalBytes. The whole file list is rebuilt from the latest state on every compareAndSet
     * retry, so a concurrent update is never overwritten with stale entries.
     */
    public final void updateProgress(final long currentTimeMillis, final String fileId, final String str) {
        final long currentTimeMillis2 = System.currentTimeMillis();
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
                        if (currentTimeMillis <= done) {
                            done = currentTimeMillis;
                        }
                        FileStatus status = fileEntry.status;
                        // The first progress report moves a queued file to TRANSFERRING; other
                        // statuses are kept.
                        if (status == FileStatus.QUEUED) {
                            status = FileStatus.TRANSFERRING;
                        }
                        fileEntry = FileEntry.copy(fileEntry, done, status, null, null, null, null, 975);
                    }
                    list.add(fileEntry);
                }
                int size = list.size();
                long n3 = 0L;
                int i = 0;
                while (i < size) {
                    Object next = list.get(i);
                    i++;
                    final FileEntry fileEntry2 = (FileEntry) next;
                    // Finished files count their full size even if the last report fell short.
                    n3 += fileEntry2.status == FileStatus.FINISHED ? fileEntry2.totalBytes : fileEntry2.bytesDone;
                }
                long delta = 0L;
                long speed = transfer.speed;
                final long n5 = currentTimeMillis2 - this.lastProgressTime;
                // Recompute the speed at most every 400 ms
                if (n5 >= 400L) {
                    // A negative difference, when the total drops, gives speed 0. Example:
                    // 2,000,000 bytes in 800 ms gives 2,000,000 * 1000 / 800 = 2,500,000 bytes/s.
                    // Between recomputes the previous speed is kept.
                    long bytesSince = n3 - this.lastProgressBytes;
                    if (bytesSince >= 0L) {
                        delta = bytesSince;
                    }
                    speed = delta * 1000L / n5;
                    this.lastProgressTime = currentTimeMillis2;
                    this.lastProgressBytes = n3;
                }
                final TransferRecord copy = TransferRecord.copy(transfer, null, null, list, null, null, speed, 959);
                // Clamped because the ratio is cast to int and could leave 0..100.
                final int coerceIn = MathUtils.coerceIn((int) (copy.progress() * 100.0F), 0, 100);
                NotificationHelper.show(this.context, (copy.receiving ? "Receiving from " : "Sending to ").concat(str),
                        coerceIn + "% \u2022 " + FileUtils.formatFileSize(speed) + "/s", coerceIn);
                transferState = TransferState.copy(transferState, null, null, null, false, 0, null, null, false, null, null, null, copy, null,
                        null, null, null, null, null, false, null, 2093055);
            }
        } while (!uiState.compareAndSet(value, transferState));
    }

    /**
     * Rethrows any Throwable without declaring it. The return type only lets callers write "throw
     * sneakyThrow(e)"; it never returns.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
