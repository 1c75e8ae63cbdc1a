package unnamed;

/**
 * The UI language setting, stored by name. SYSTEM follows the device and is resolved by
 * Localization.resolveLanguage before its tag is used.
 */
public enum Language {
    SYSTEM("System", ""),
    EN("English", "en"),
    VI("Ti\u1ebfng Vi\u1ec7t", "vi"),
    ZH("\u7b80\u4f53\u4e2d\u6587", "zh-Hans"),
    JA("\u65e5\u672c\u8a9e", "ja"),
    KO("\ud55c\uad6d\uc5b4", "ko"),
    FR("Fran\u00e7ais", "fr"),
    DE("Deutsch", "de"),
    ES("Espa\u00f1ol", "es");

    private final String displayName;
    private final String localeTag;

    Language(String displayName, String localeTag) {
        this.displayName = displayName;
        this.localeTag = localeTag;
    }

    public final String getDisplayName() {
        return this.displayName;
    }

    public final String getLocaleTag() {
        return this.localeTag;
    }
}
