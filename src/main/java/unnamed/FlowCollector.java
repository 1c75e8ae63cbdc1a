package unnamed;

/** The receiver of a flow's values (kotlinx FlowCollector). */
public interface FlowCollector {
    Object emit(Object value, Continuation continuation);
}
