package unnamed;

/**
 * The app's images: an image loaded off the main thread (asyncImage), and the icon vectors of the
 * Send and Settings screens (24 x 24 viewport outlines), each built once on first use.
 */
public final class Images {
    private static final IconSpec[] cache = new IconSpec[10];

    /**
     * Shows what `source` produces (e.g. an installed app's icon), loaded on the IO pool; until it
     * is there, and when it yields null, `placeholder` is shown. A new `holder` starts a new load.
     * `modifier` is a Modifier (or null), `contentDescription` a String (or null).
     */
    public static void asyncImage(Lazy source, Holder holder, Object modifier, Object contentDescription, Painter placeholder, Composer composer,
            int changed) {
        composer.startRestartGroup(-1931602563);
        if (composer.shouldExecute(changed & 1, true)) {
            boolean holderChanged = composer.changed(holder);
            Object slot = composer.rememberedValue();
            if (holderChanged || slot == Remembered.EMPTY) {
                MutableValue loading = (MutableValue) StateUtils.mutableStateOf(null);
                IoDispatcher.INSTANCE.dispatch(() -> loading.setValue(source.getValue()));
                slot = loading;
                composer.updateRememberedValue(slot);
            }
            Object image = ((MutableValue) slot).getValue();
            Widgets.open(composer, -1931602564, "Image", (Modifier) modifier);
            ComposeUpdater.set(ComposeSlots.setText, composer, (String) contentDescription);
            ComposeUpdater.set(ComposeSlots.setValue, composer, image != null ? new Painter(image) : placeholder);
            Widgets.close(composer);
        } else {
            composer.skipToGroupEnd();
        }
        composer.endRestartGroup().handler = new LambdaWrapper(source, holder, modifier, contentDescription, placeholder, changed);
    }

    public static IconSpec address() {
        return icon(0, "Dialpad", 5, 3, 9, 3, 9, 7, 5, 7, 0, 15, 3, 19, 3, 19, 7, 15, 7, 0, 5, 10, 9, 10, 9, 14, 5, 14, 0, 15, 10, 19, 10, 19, 14, 15,
                14, 0, 10, 17, 14, 17, 14, 21, 10, 21);
    }

    public static IconSpec star() {
        return icon(1, "Star", 12, 2, 15, 9, 22, 9.3F, 16.5F, 14, 18.2F, 21, 12, 17.3F, 5.8F, 21, 7.5F, 14, 2, 9.3F, 9, 9);
    }

    public static IconSpec starOutline() {
        return icon(2, "StarBorder", 12, 2, 15, 9, 22, 9.3F, 16.5F, 14, 18.2F, 21, 12, 17.3F, 5.8F, 21, 7.5F, 14, 2, 9.3F, 9, 9, 0, 12, 6.5F, 10.4F,
                10.7F, 6.6F, 11, 9.4F, 13.3F, 8.5F, 17, 12, 15, 15.5F, 17, 14.6F, 13.3F, 17.4F, 11, 13.6F, 10.7F);
    }

    public static IconSpec heart() {
        return icon(3, "Favorite", 12, 21, 3, 12, 2.5F, 7, 5, 4, 9, 4, 12, 7, 15, 4, 19, 4, 21.5F, 7, 21, 12);
    }

    public static IconSpec link() {
        return icon(9, "Link", 2, 10, 10, 10, 10, 14, 2, 14, 0, 14, 10, 22, 10, 22, 14, 14, 14, 0, 8, 11, 16, 11, 16, 13, 8, 13);
    }

    /** 0 Files, 1 Photos, 2 Folder, 3 Text, 4 Apps. */
    public static IconSpec picker(int which) {
        switch (which) {
            case 0:
                return icon(4, "InsertDriveFile", 6, 2, 14, 2, 20, 8, 20, 22, 6, 22);
            case 1:
                return icon(5, "Image", 3, 3, 21, 3, 21, 21, 3, 21, 0, 5, 17, 9, 12, 12, 15, 15, 11, 19, 17);
            case 2:
                return icon(6, "FolderOpen", 2, 4, 10, 4, 12, 6, 22, 6, 22, 20, 2, 20);
            case 3:
                return icon(7, "Notes", 3, 6, 21, 6, 21, 8, 3, 8, 0, 3, 11, 21, 11, 21, 13, 3, 13, 0, 3, 16, 15, 16, 15, 18, 3, 18);
            default:
                return icon(8, "Apps", 4, 4, 10, 4, 10, 10, 4, 10, 0, 14, 4, 20, 4, 20, 10, 14, 10, 0, 4, 14, 10, 14, 10, 20, 4, 20, 0, 14, 14, 20, 14, 20,
                        20, 14, 20);
        }
    }

    /** Closed polygons through the (x, y) points; a lone 0 starts the next polygon. */
    private static IconSpec icon(int slot, String name, float... points) {
        IconSpec spec = cache[slot];
        if (spec == null) {
            PathBuilder path = new PathBuilder().moveTo(points[0], points[1]);
            for (int i = 2; i < points.length; ) {
                if (points[i] == 0.0F) {
                    path.close().moveTo(points[i + 1], points[i + 2]);
                    i += 3;
                } else {
                    path.lineTo(points[i], points[i + 1]);
                    i += 2;
                }
            }
            ImageVectorBuilder builder = new ImageVectorBuilder(name, 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
            ImageVectorBuilder.addPath(builder, path.close().nodes, Color.black);
            spec = builder.build();
            cache[slot] = spec;
        }
        return spec;
    }
}
