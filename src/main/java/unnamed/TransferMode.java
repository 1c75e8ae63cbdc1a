package unnamed;

/**
 * Which web sheet ShareScreens.hostEntrySheet shows: the browser uploads to this device, or it
 * downloads the files shared from it.
 */
public enum TransferMode {
    RECEIVE_FROM_WEB,
    SEND_VIA_WEB
}
