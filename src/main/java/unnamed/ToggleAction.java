package unnamed;

/** The priority of a mutation (Compose MutatePriority): a mutation cancels a running one of no higher priority. */
public enum ToggleAction {
    Default,
    UserInput,
    PreventUserInput
}
