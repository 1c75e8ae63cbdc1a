package unnamed;

import java.util.ArrayList;

/**
 * The activity's lifecycle (androidx LifecycleRegistry): the current state and the observers that
 * are told of each event. An observer added late is first brought up to the current state.
 */
public final class LifecycleRegistry {
    /** Events in the order the activity goes through them. */
    public enum Event { ON_CREATE, ON_START, ON_RESUME, ON_PAUSE, ON_STOP, ON_DESTROY }

    /** Receives the lifecycle events (androidx LifecycleEventObserver). */
    public interface Observer {
        void onStateChanged(Object source, Event event);
    }

    public final Object owner;
    /** 0 = initialized, 1 = created, 2 = started, 3 = resumed, -1 = destroyed. */
    public int state;
    public final ArrayList<Observer> observers = new ArrayList<>();

    public LifecycleRegistry(Object owner) {
        this.owner = owner;
    }

    /** addObserver: delivers the events up to the current state, then every later one. */
    public final void addObserver(Observer observer) {
        observers.add(observer);
        for (int reached = 1; reached <= state; reached++) {
            observer.onStateChanged(owner, Event.values()[reached - 1]);
        }
    }

    public final void handleLifecycleEvent(Event event) {
        switch (event) {
            case ON_CREATE: case ON_STOP: state = 1; break;
            case ON_START: case ON_PAUSE: state = 2; break;
            case ON_RESUME: state = 3; break;
            default: state = -1; break;
        }
        for (Observer observer : new ArrayList<>(observers)) {
            observer.onStateChanged(owner, event);
        }
        if (state == -1) {
            observers.clear();
        }
    }
}
