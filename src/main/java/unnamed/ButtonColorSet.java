package unnamed;

/** Stands in for the Compose renderer's Material ButtonColors. */
public record ButtonColorSet(long containerColor, long contentColor, long disabledContainerColor, long disabledContentColor) {
    /** ButtonColors.copy: an unspecified colour keeps the current one. */
    public ButtonColorSet withColors(long container, long content, long disabledContainer, long disabledContent) {
        return new ButtonColorSet(Color.or(container, containerColor), Color.or(content, contentColor),
                Color.or(disabledContainer, disabledContainerColor), Color.or(disabledContent, disabledContentColor));
    }
}
