// Stand-in for androidx.lifecycle:lifecycle-process ProcessLifecycleOwner (an .aar): the lifecycle of the whole
// app process, moved by the activities' start/resume/pause/stop; ON_PAUSE/ON_STOP come 700 ms after the last
// activity paused/stopped. Attached to the Application by ProcessLifecycleOwnerInitializer (manifest provider).
package androidx.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ProcessLifecycleOwner implements LifecycleOwner {
    static final long TIMEOUT_MS = 700;

    private static final ProcessLifecycleOwner sInstance = new ProcessLifecycleOwner();

    private ProcessLifecycle registry = new ProcessLifecycle(this);
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int startedCounter = 0;
    private int resumedCounter = 0;
    private boolean pauseSent = true;
    private boolean stopSent = true;
    private Application application;

    private final Runnable delayedPauseRunnable = () -> {
        if (resumedCounter == 0) {
            pauseSent = true;
            registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        }
        if (startedCounter == 0 && pauseSent) {
            registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
            stopSent = true;
        }
    };

    private ProcessLifecycleOwner() {
    }

    public static LifecycleOwner get() {
        return sInstance;
    }

    static void init(Context context) {
        sInstance.attach(context);
    }

    @Override
    public Lifecycle getLifecycle() {
        return registry;
    }

    void activityStarted() {
        startedCounter++;
        if (startedCounter == 1 && stopSent) {
            registry.handleLifecycleEvent(Lifecycle.Event.ON_START);
            stopSent = false;
        }
    }

    void activityResumed() {
        resumedCounter++;
        if (resumedCounter == 1) {
            if (pauseSent) {
                registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
                pauseSent = false;
            } else {
                handler.removeCallbacks(delayedPauseRunnable);
            }
        }
    }

    void activityPaused() {
        resumedCounter--;
        if (resumedCounter == 0) {
            handler.postDelayed(delayedPauseRunnable, TIMEOUT_MS);
        }
    }

    void activityStopped() {
        startedCounter--;
        if (startedCounter == 0 && pauseSent) {
            registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
            stopSent = true;
        }
    }

    // One process has one Application; a new one (a new test under Robolectric) starts a fresh process lifecycle.
    private void attach(Context context) {
        Application app = (Application) context.getApplicationContext();
        if (app == application) {
            return;
        }
        if (application != null) {
            handler.removeCallbacks(delayedPauseRunnable);
            registry = new ProcessLifecycle(this);
            startedCounter = 0;
            resumedCounter = 0;
            pauseSent = true;
            stopSent = true;
        }
        application = app;
        registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                activityStarted();
            }

            @Override
            public void onActivityResumed(Activity activity) {
                activityResumed();
            }

            @Override
            public void onActivityPaused(Activity activity) {
                activityPaused();
            }

            @Override
            public void onActivityStopped(Activity activity) {
                activityStopped();
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    // A lifecycle that moves its observers (wrapped by Lifecycling, which finds @OnLifecycleEvent methods or the
    // generated *_LifecycleAdapter) through the events, and brings a newly added observer up to the current state.
    private static class ProcessLifecycle extends Lifecycle {
        private final LifecycleOwner owner;
        private final Map<LifecycleObserver, ObserverState> observers = new LinkedHashMap<>();
        private State state = State.INITIALIZED;

        ProcessLifecycle(LifecycleOwner owner) {
            this.owner = owner;
        }

        @Override
        public void addObserver(LifecycleObserver observer) {
            if (observers.containsKey(observer)) {
                return;
            }
            ObserverState os = new ObserverState(Lifecycling.lifecycleEventObserver(observer));
            observers.put(observer, os);
            os.moveTo(owner, state);
        }

        @Override
        public void removeObserver(LifecycleObserver observer) {
            observers.remove(observer);
        }

        @Override
        public State getCurrentState() {
            return state;
        }

        void handleLifecycleEvent(Event event) {
            state = stateAfter(event);
            List<LifecycleObserver> keys = new ArrayList<>(observers.keySet());
            for (LifecycleObserver key : keys) {
                ObserverState os = observers.get(key);
                if (os != null) {
                    os.moveTo(owner, state);
                }
            }
        }

        static State stateAfter(Event event) {
            switch (event) {
                case ON_CREATE:
                case ON_STOP:
                    return State.CREATED;
                case ON_START:
                case ON_PAUSE:
                    return State.STARTED;
                case ON_RESUME:
                    return State.RESUMED;
                case ON_DESTROY:
                    return State.DESTROYED;
                default:
                    throw new IllegalArgumentException("Unexpected event value " + event);
            }
        }
    }

    private static class ObserverState {
        private final LifecycleEventObserver observer;
        private Lifecycle.State state = Lifecycle.State.INITIALIZED;

        ObserverState(LifecycleEventObserver observer) {
            this.observer = observer;
        }

        void moveTo(LifecycleOwner owner, Lifecycle.State target) {
            while (state.compareTo(target) < 0) {
                Lifecycle.Event up = upEvent(state);
                state = ProcessLifecycle.stateAfter(up);
                observer.onStateChanged(owner, up);
            }
            while (state.compareTo(target) > 0) {
                Lifecycle.Event down = downEvent(state);
                state = ProcessLifecycle.stateAfter(down);
                observer.onStateChanged(owner, down);
            }
        }

        private static Lifecycle.Event upEvent(Lifecycle.State state) {
            switch (state) {
                case INITIALIZED:
                case DESTROYED:
                    return Lifecycle.Event.ON_CREATE;
                case CREATED:
                    return Lifecycle.Event.ON_START;
                default:
                    return Lifecycle.Event.ON_RESUME;
            }
        }

        private static Lifecycle.Event downEvent(Lifecycle.State state) {
            switch (state) {
                case RESUMED:
                    return Lifecycle.Event.ON_PAUSE;
                case STARTED:
                    return Lifecycle.Event.ON_STOP;
                default:
                    return Lifecycle.Event.ON_DESTROY;
            }
        }
    }
}
