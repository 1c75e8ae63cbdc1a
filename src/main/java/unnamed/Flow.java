package unnamed;

/** A stream of values (kotlinx Flow): collect hands each value to collector.emit. */
public interface Flow {
    Object collect(FlowCollector collector, Continuation continuation);
}
