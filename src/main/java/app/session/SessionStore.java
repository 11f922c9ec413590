package app.session;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

// The ad session id of each unit id, which H5 pages ask the JS bridge for.
public class SessionStore {
    public static final Map<String, String> sessions = new ConcurrentHashMap<>();
}
