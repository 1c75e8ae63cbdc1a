package unnamed;

import java.util.List;

/**
 * The whole UI state, held in TransferViewModel.uiState and replaced as a unit through
 * compareAndSet.
 */
public final class TransferState {
    public final AppMode mode;
    public final Settings settings;
    /** This device's normalized certificate fingerprint, "" until an identity exists. */
    public final String fingerprint;
    public final boolean serverRunning;
    /** The port the server is bound to. */
    public final int port;
    public final List<String> ips;
    public final String serverError;
    /** An address probe or a subnet scan is running. */
    public final boolean busy;
    /** Field 8 has no reader and no copy argument; it keeps its constructor value. */
    public final boolean field8;
    public final List<Device> devices;
    public final List<Favorite> favorites;
    public final List<SelectedSendItem> selectedItems;
    /** The current or last transfer, incoming or outgoing. */
    public final TransferRecord transfer;
    public final PendingUpload pendingUpload;
    public final PinPrompt pinPrompt;
    public final List<HistoryEntry> history;
    public final WebMode webMode;
    public final String webPin;
    /** Fields 18 and 19 have no reader in the app; they keep what they are given. */
    public final List field18;
    public final boolean field19;
    public final String statusMessage;

    public TransferState(AppMode mode, Settings settings, String fingerprint, boolean serverRunning, int port, List ips, String serverError,
            boolean busy, boolean field8, List devices, List favorites, List selectedItems, TransferRecord transfer,
            PendingUpload pendingUpload, PinPrompt pinPrompt, List history, WebMode webMode, String webPin, List field18, boolean field19,
            String statusMessage) {
        this.mode = mode;
        this.settings = settings;
        this.fingerprint = fingerprint;
        this.serverRunning = serverRunning;
        this.port = port;
        this.ips = ips;
        this.serverError = serverError;
        this.busy = busy;
        this.field8 = field8;
        this.devices = devices;
        this.favorites = favorites;
        this.selectedItems = selectedItems;
        this.transfer = transfer;
        this.pendingUpload = pendingUpload;
        this.pinPrompt = pinPrompt;
        this.history = history;
        this.webMode = webMode;
        this.webPin = webPin;
        this.field18 = field18;
        this.field19 = field19;
        this.statusMessage = statusMessage;
    }

    /** The transfer as the send task sees it. */
    public final ReceiveSession getSession() {
        return this.transfer;
    }

    /**
     * Data-class copy. The 20 value arguments stand for fields 0-7 and 9-20 (field 8 has none).
     * Bit i of keep set keeps field i, a clear bit takes the argument; 0x1FFFFF keeps everything.
     * The transfer argument is a TransferRecord (typed by the interface the send task uses).
     */
    public static TransferState copy(TransferState s, AppMode mode, Settings settings, String fingerprint, boolean serverRunning, int port,
            List ips, String serverError, boolean busy, List devices, List favorites, List selectedItems, ReceiveSession transfer,
            PendingUpload pendingUpload, PinPrompt pinPrompt, List history, WebMode webMode, String webPin, List field18, boolean field19,
            String statusMessage, int keep) {
        return new TransferState((keep & 1) != 0 ? s.mode : mode, (keep & 2) != 0 ? s.settings : settings,
                (keep & 4) != 0 ? s.fingerprint : fingerprint, (keep & 8) != 0 ? s.serverRunning : serverRunning,
                (keep & 0x10) != 0 ? s.port : port, (keep & 0x20) != 0 ? s.ips : ips, (keep & 0x40) != 0 ? s.serverError : serverError,
                (keep & 0x80) != 0 ? s.busy : busy, s.field8, (keep & 0x200) != 0 ? s.devices : devices,
                (keep & 0x400) != 0 ? s.favorites : favorites, (keep & 0x800) != 0 ? s.selectedItems : selectedItems,
                (keep & 0x1000) != 0 ? s.transfer : (TransferRecord) transfer, (keep & 0x2000) != 0 ? s.pendingUpload : pendingUpload,
                (keep & 0x4000) != 0 ? s.pinPrompt : pinPrompt, (keep & 0x8000) != 0 ? s.history : history,
                (keep & 0x10000) != 0 ? s.webMode : webMode, (keep & 0x20000) != 0 ? s.webPin : webPin,
                (keep & 0x40000) != 0 ? s.field18 : field18, (keep & 0x80000) != 0 ? s.field19 : field19,
                (keep & 0x100000) != 0 ? s.statusMessage : statusMessage);
    }
}
