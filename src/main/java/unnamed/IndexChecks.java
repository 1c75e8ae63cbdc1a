package unnamed;

/** Another name of ArgChecks (its static members are inherited). */
public class IndexChecks extends ArgChecks {
}
