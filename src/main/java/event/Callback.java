package event;

// The event payload under the name the reporters (analytics.Reporter, EventReporter, EventUploader) use.
public interface Callback extends callback.Callback {
}
