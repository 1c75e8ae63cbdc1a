/*
 * Holds one language's 127 UI texts as public final String fields, set once by a single positional
 * constructor. Callers read the fields directly: AboutLambda shows checkForUpdates as a button
 * label, and AddressCardContent shows copy as the hint under the web link. The one method returns
 * systemDefault, which can also be read as a field.
 */
package unnamed;

/**
 * The UI strings of one language, in the slot order of the tables in Localization.
 */
public final class AppStrings {
    /**
     * These three strings are named after the three AppMode values and are declared in the same
     * order.
     */
    public final String tabReceive;
    public final String tabSend;
    public final String tabSettings;
    public final String statusOnline;
    public final String statusOffline;
    public final String receiveIdleHint;
    /**
     * quickSave is followed by three option strings; their order here is also their order in the
     * constructor.
     */
    public final String quickSave;
    public final String quickSaveOff;
    public final String quickSaveFavorites;
    public final String quickSaveOn;
    public final String receiveFromWebShort;
    public final String receiveFromWebShortDesc;
    public final String sendViaWebShort;
    public final String sendViaWebShortDesc;
    public final String history;
    public final String localIpAddresses;
    public final String chooseWhatToSend;
    public final String readyToSend;
    public final String pickFiles;
    public final String pickPhotos;
    public final String pickFolder;
    public final String pickText;
    public final String pickApps;
    /**
     * oneItem and itemsFormat, like the other fields whose names end in Format, are stored as
     * given. Nothing in this class fills them in, so whatever reads them supplies the values.
     */
    public final String oneItem;
    public final String itemsFormat;
    public final String clear;
    public final String manage;
    public final String headerTitle;
    public final String headerSubtitle;
    public final String scan;
    public final String scanning;
    public final String address;
    public final String noDevicesTitle;
    public final String noDevicesHint;
    public final String singleLabel;
    public final String batchLabel;
    public final String settingsTitle;
    public final String sectionGeneral;
    public final String sectionReceive;
    public final String sectionNetwork;
    public final String theme;
    public final String themeSystem;
    public final String themeLight;
    public final String themeDark;
    public final String liquidGlass;
    public final String liquidGlassDescription;
    public final String animations;
    public final String language;
    /**
     * Also returned by getSystemDefault, the class's only method.
     */
    public final String systemDefault;
    /**
     * The device name strings sit next to randomName. ActionLambda index 4 builds a random name
     * from FileUtils' adjective and noun lists, so no name is taken from this class.
     */
    public final String deviceName;
    public final String randomName;
    public final String saveFolder;
    public final String reset;
    public final String receivePin;
    public final String receivePinHint;
    public final String port;
    public final String portHint;
    public final String httpsTitle;
    public final String httpsDescription;
    public final String verifyChecksums;
    public final String multicastGroup;
    public final String aboutText;
    public final String support;
    /**
     * AboutLambda index 19 renders this in semi-bold as the label of the About card's full-width
     * button.
     */
    public final String checkForUpdates;
    public final String versionFormat;
    public final String incomingTitle;
    public final String incomingMessageFormat;
    public final String accept;
    public final String decline;
    public final String sendingTitle;
    public final String receivingTitle;
    public final String waitingLabel;
    public final String finishedLabel;
    public final String canceledLabel;
    public final String declinedLabel;
    public final String failedLabel;
    public final String cancel;
    public final String done;
    public final String openWithTitle;
    public final String openWithHint;
    public final String moreApps;
    public final String openFailedMessage;
    /**
     * AddressCardContent draws this as the caption under the web address, in hintColor. That is
     * the container's content colour on the Material card, or the green at 0.9 or 0.7 alpha on the
     * glass card.
     */
    public final String copy;
    public final String copiedToClipboard;
    public final String receiveFromWebTitle;
    public final String receiveFromWebDescription;
    public final String sendViaWebTitle;
    public final String sendViaWebDescription;
    public final String webOffLabel;
    public final String webOffDescription;
    public final String webDownloadLabel;
    public final String webDownloadDescription;
    public final String webUploadLabel;
    public final String webUploadDescription;
    public final String selectFilesToShare;
    public final String changeAddFiles;
    public final String downloadAddressTitle;
    public final String uploadAddressTitle;
    public final String webPinLabel;
    public final String addressHint;
    public final String connect;
    public final String shareText;
    public final String shareTextHint;
    public final String add;
    public final String pinRequired;
    public final String pinIncorrect;
    public final String sendButton;
    public final String noHistory;
    public final String clearAll;
    public final String selectApps;
    public final String searchAppsHint;
    public final String close;
    public final String save;
    /**
     * The update and download strings run from here to the end of the table. Any slot added to a
     * language's table must be added here and in the constructor at the same position.
     */
    public final String multicastWarning;
    public final String updateAvailableTitle;
    public final String updateAvailableFormat;
    public final String update;
    public final String skip;
    public final String cancelDownload;
    public final String downloadingTitle;
    public final String downloadingFormat;
    public final String downloadCompleteTitle;
    public final String downloadCompleteText;
    public final String install;
    public final String installPermissionTitle;
    public final String installPermissionText;
    public final String openSettings;

    /**
     * Every parameter is a String, so a call with too few arguments fails to compile, while two
     * swapped neighbours compile and only show up as the wrong text on screen. No argument is
     * checked for null or emptiness; each is stored exactly as passed.
     */
    public AppStrings(String tabReceive, String tabSend, String tabSettings, String statusOnline, String statusOffline, String
            receiveIdleHint, String quickSave, String quickSaveOff, String quickSaveFavorites, String quickSaveOn, String
            receiveFromWebShort, String receiveFromWebShortDesc, String sendViaWebShort, String sendViaWebShortDesc, String history,
            String localIpAddresses, String chooseWhatToSend, String readyToSend, String pickFiles, String pickPhotos, String
            pickFolder, String pickText, String pickApps, String oneItem, String itemsFormat, String clear, String manage, String
            headerTitle, String headerSubtitle, String scan, String scanning, String address, String noDevicesTitle, String
            noDevicesHint, String singleLabel, String batchLabel, String settingsTitle, String sectionGeneral, String
            sectionReceive, String sectionNetwork, String theme, String themeSystem, String themeLight, String themeDark, String
            liquidGlass, String liquidGlassDescription, String animations, String language, String systemDefault, String deviceName,
            String randomName, String saveFolder, String reset, String receivePin, String receivePinHint, String port, String
            portHint, String httpsTitle, String httpsDescription, String verifyChecksums, String multicastGroup, String aboutText,
            String support, String checkForUpdates, String versionFormat, String incomingTitle, String incomingMessageFormat, String
            accept, String decline, String sendingTitle, String receivingTitle, String waitingLabel, String finishedLabel, String
            canceledLabel, String declinedLabel, String failedLabel, String cancel, String done, String openWithTitle, String
            openWithHint, String moreApps, String openFailedMessage, String copy, String copiedToClipboard, String
            receiveFromWebTitle, String receiveFromWebDescription, String sendViaWebTitle, String sendViaWebDescription, String
            webOffLabel, String webOffDescription, String webDownloadLabel, String webDownloadDescription, String webUploadLabel,
            String webUploadDescription, String selectFilesToShare, String changeAddFiles, String downloadAddressTitle, String
            uploadAddressTitle, String webPinLabel, String addressHint, String connect, String shareText, String shareTextHint,
            String add, String pinRequired, String pinIncorrect, String sendButton, String noHistory, String clearAll, String
            selectApps, String searchAppsHint, String close, String save, String multicastWarning, String updateAvailableTitle,
            String updateAvailableFormat, String update, String skip, String cancelDownload, String downloadingTitle, String
            downloadingFormat, String downloadCompleteTitle, String downloadCompleteText, String install, String
            installPermissionTitle, String installPermissionText, String openSettings) {
        // Each field is assigned exactly once, here, in declaration order. Because the fields are
        // final and Strings are immutable, an AppStrings never changes after construction and can
        // be shared freely between composables.
        this.tabReceive = tabReceive;
        this.tabSend = tabSend;
        this.tabSettings = tabSettings;
        this.statusOnline = statusOnline;
        this.statusOffline = statusOffline;
        this.receiveIdleHint = receiveIdleHint;
        this.quickSave = quickSave;
        this.quickSaveOff = quickSaveOff;
        this.quickSaveFavorites = quickSaveFavorites;
        this.quickSaveOn = quickSaveOn;
        this.receiveFromWebShort = receiveFromWebShort;
        this.receiveFromWebShortDesc = receiveFromWebShortDesc;
        this.sendViaWebShort = sendViaWebShort;
        this.sendViaWebShortDesc = sendViaWebShortDesc;
        this.history = history;
        this.localIpAddresses = localIpAddresses;
        this.chooseWhatToSend = chooseWhatToSend;
        this.readyToSend = readyToSend;
        this.pickFiles = pickFiles;
        this.pickPhotos = pickPhotos;
        this.pickFolder = pickFolder;
        this.pickText = pickText;
        this.pickApps = pickApps;
        this.oneItem = oneItem;
        this.itemsFormat = itemsFormat;
        this.clear = clear;
        this.manage = manage;
        this.headerTitle = headerTitle;
        this.headerSubtitle = headerSubtitle;
        this.scan = scan;
        this.scanning = scanning;
        this.address = address;
        this.noDevicesTitle = noDevicesTitle;
        this.noDevicesHint = noDevicesHint;
        this.singleLabel = singleLabel;
        this.batchLabel = batchLabel;
        this.settingsTitle = settingsTitle;
        this.sectionGeneral = sectionGeneral;
        this.sectionReceive = sectionReceive;
        this.sectionNetwork = sectionNetwork;
        this.theme = theme;
        this.themeSystem = themeSystem;
        this.themeLight = themeLight;
        this.themeDark = themeDark;
        this.liquidGlass = liquidGlass;
        this.liquidGlassDescription = liquidGlassDescription;
        this.animations = animations;
        this.language = language;
        this.systemDefault = systemDefault;
        this.deviceName = deviceName;
        this.randomName = randomName;
        this.saveFolder = saveFolder;
        this.reset = reset;
        this.receivePin = receivePin;
        this.receivePinHint = receivePinHint;
        this.port = port;
        this.portHint = portHint;
        this.httpsTitle = httpsTitle;
        this.httpsDescription = httpsDescription;
        this.verifyChecksums = verifyChecksums;
        this.multicastGroup = multicastGroup;
        this.aboutText = aboutText;
        this.support = support;
        this.checkForUpdates = checkForUpdates;
        this.versionFormat = versionFormat;
        this.incomingTitle = incomingTitle;
        this.incomingMessageFormat = incomingMessageFormat;
        this.accept = accept;
        this.decline = decline;
        this.sendingTitle = sendingTitle;
        this.receivingTitle = receivingTitle;
        this.waitingLabel = waitingLabel;
        this.finishedLabel = finishedLabel;
        this.canceledLabel = canceledLabel;
        this.declinedLabel = declinedLabel;
        this.failedLabel = failedLabel;
        this.cancel = cancel;
        this.done = done;
        this.openWithTitle = openWithTitle;
        this.openWithHint = openWithHint;
        this.moreApps = moreApps;
        this.openFailedMessage = openFailedMessage;
        this.copy = copy;
        this.copiedToClipboard = copiedToClipboard;
        this.receiveFromWebTitle = receiveFromWebTitle;
        this.receiveFromWebDescription = receiveFromWebDescription;
        this.sendViaWebTitle = sendViaWebTitle;
        this.sendViaWebDescription = sendViaWebDescription;
        this.webOffLabel = webOffLabel;
        this.webOffDescription = webOffDescription;
        this.webDownloadLabel = webDownloadLabel;
        this.webDownloadDescription = webDownloadDescription;
        this.webUploadLabel = webUploadLabel;
        this.webUploadDescription = webUploadDescription;
        this.selectFilesToShare = selectFilesToShare;
        this.changeAddFiles = changeAddFiles;
        this.downloadAddressTitle = downloadAddressTitle;
        this.uploadAddressTitle = uploadAddressTitle;
        this.webPinLabel = webPinLabel;
        this.addressHint = addressHint;
        this.connect = connect;
        this.shareText = shareText;
        this.shareTextHint = shareTextHint;
        this.add = add;
        this.pinRequired = pinRequired;
        this.pinIncorrect = pinIncorrect;
        this.sendButton = sendButton;
        this.noHistory = noHistory;
        this.clearAll = clearAll;
        this.selectApps = selectApps;
        this.searchAppsHint = searchAppsHint;
        this.close = close;
        this.save = save;
        this.multicastWarning = multicastWarning;
        this.updateAvailableTitle = updateAvailableTitle;
        this.updateAvailableFormat = updateAvailableFormat;
        this.update = update;
        this.skip = skip;
        this.cancelDownload = cancelDownload;
        this.downloadingTitle = downloadingTitle;
        this.downloadingFormat = downloadingFormat;
        this.downloadCompleteTitle = downloadCompleteTitle;
        this.downloadCompleteText = downloadCompleteText;
        this.install = install;
        this.installPermissionTitle = installPermissionTitle;
        this.installPermissionText = installPermissionText;
        this.openSettings = openSettings;
    }

    /**
     * Returns the same value as the public systemDefault field. It is the class's only method;
     * every other string is read through its field.
     */
    public final String getSystemDefault() {
        return this.systemDefault;
    }
}
