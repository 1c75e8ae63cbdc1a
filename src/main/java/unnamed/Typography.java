package unnamed;

/** Stands in for the Compose renderer's Material Typography: the app's text styles. */
public final class Typography {
    public final TextStyleSpec title;
    public final TextStyleSpec body;
    public final TextStyleSpec caption;

    public Typography(TextStyleSpec title, TextStyleSpec body, TextStyleSpec caption) {
        this.title = title;
        this.body = body;
        this.caption = caption;
    }
}
