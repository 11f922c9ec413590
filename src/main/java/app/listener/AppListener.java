package app.listener;

// Listener kept in AppGlobals for app-wide events; nothing is called on it yet.
public interface AppListener {
}
