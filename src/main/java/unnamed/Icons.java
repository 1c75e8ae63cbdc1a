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
            PathBuilder path = new PathBuilder().moveTo(11f, 4f).lineTo(13f, 4f).lineTo(13f, 13.17f).lineTo(16.59f, 9.59f).lineTo(18f, 11f).lineTo(12f, 17f).lineTo(6f, 11f)
                    .lineTo(7.41f, 9.59f).lineTo(11f, 13.17f).close().moveTo(5f, 18f).lineTo(19f, 18f).lineTo(19f, 20f).lineTo(5f, 20f).close();
            ImageVectorBuilder builder = new ImageVectorBuilder("Download", 24f, 24f, 24f, 24f, 0L, 0, false, 96);
            ImageVectorBuilder.addPath(builder, path.nodes, Color.black);
            download = builder.build();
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
