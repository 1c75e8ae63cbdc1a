package unnamed;

/** Stands in for the Compose renderer's Material Icon and the app's cached icon vectors. */
public final class Icons {
    /** Built once by their first user (WebTransferScreen). */
    public static IconSpec powerSettingsNew;
    public static IconSpec upload;
    private static IconSpec download;

    /** An arrow down onto a bar. */
    public static IconSpec download() {
        if (download == null) {
            f5 path = new f5(17).A(11f, 4f).x(13f, 4f).x(13f, 13.17f).x(16.59f, 9.59f).x(18f, 11f).x(12f, 17f).x(6f, 11f)
                    .x(7.41f, 9.59f).x(11f, 13.17f).k().A(5f, 18f).x(19f, 18f).x(19f, 20f).x(5f, 20f).k();
            qa0 builder = new qa0("Download", 24f, 24f, 24f, 24f, 0L, 0, false, 96);
            qa0.a(builder, path.g, Color.black);
            download = builder.b();
        }
        return download;
    }

    /** An "Icon" node; its text is the description, else the icon's name. */
    public static void icon(IconSpec icon, String contentDescription, Modifier modifier, long tint, Composer composer, int changed) {
        Widgets.open(composer, 2021, "Icon", modifier);
        ComposeUpdater.set(ComposeSlots.setText, composer, contentDescription != null ? contentDescription : icon.name);
        Widgets.close(composer);
    }
}
