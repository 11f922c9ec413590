package flowicon;

// Name of the floating icon ad handed to load listeners.
public interface FlowIconAd extends FlowIcon {
}
