package unnamed;

/** Where an enter/exit transition stands (Compose EnterExitState). */
public enum VisibilityPhase {
    PreEnter,
    Visible,
    PostExit
}
