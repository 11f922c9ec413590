package events;

// The event payload under the name analytics.Analytics uses; every event class here implements it.
public interface Callback extends event.Callback {
}
