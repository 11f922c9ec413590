// Stand-in for the Unity Ads SDK (shaded as com.unity3d.splash): the receiver its forwarding API hands events to (shaded into events.EventTarget).
package events;

public final class EventTarget {
    public interface Receiver {
        void onPair(String first, String second);

        void onOne(String value);

        void onOther(String value);
    }

    private static volatile Receiver receiver;

    private EventTarget() {
    }

    public static void setReceiver(Receiver r) {
        receiver = r;
    }

    public static void trackPair(String first, String second) {
        Receiver r = receiver;
        if (r != null) {
            r.onPair(first, second);
        }
    }

    public static void trackOne(String value) {
        Receiver r = receiver;
        if (r != null) {
            r.onOne(value);
        }
    }

    public static void trackOther(String value) {
        Receiver r = receiver;
        if (r != null) {
            r.onOther(value);
        }
    }
}
