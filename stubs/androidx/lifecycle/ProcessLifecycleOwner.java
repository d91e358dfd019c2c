// Stand-in for androidx.lifecycle's ProcessLifecycleOwner (lifecycle-process, served only as an
// AAR): the app-wide lifecycle. It binds itself to the running application when first asked for,
// as CREATED, and is STARTED while any of the app's activities is started. Observers get their
// events through lifecycle-common's Lifecycling, as from the real one.
package androidx.lifecycle;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Application;
import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.Map;

public class ProcessLifecycleOwner implements LifecycleOwner {

    private static ProcessLifecycleOwner instance;

    private final Application application;

    private final Map<LifecycleObserver, LifecycleEventObserver> observers = new LinkedHashMap<>();
    private Lifecycle.State state = Lifecycle.State.INITIALIZED;
    private int startedCount;

    private final Lifecycle lifecycle = new Lifecycle() {
        @Override
        public void addObserver(LifecycleObserver observer) {
            LifecycleEventObserver eventObserver = Lifecycling.lifecycleEventObserver(observer);
            observers.put(observer, eventObserver);
            // A late observer is brought up to the current state, as LifecycleRegistry does.
            for (Lifecycle.State s = Lifecycle.State.INITIALIZED; s.compareTo(state) < 0; ) {
                Lifecycle.Event event = Lifecycle.Event.upFrom(s);
                eventObserver.onStateChanged(ProcessLifecycleOwner.this, event);
                s = event.getTargetState();
            }
        }

        @Override
        public void removeObserver(LifecycleObserver observer) {
            observers.remove(observer);
        }

        @Override
        public Lifecycle.State getCurrentState() {
            return state;
        }
    };

    public static LifecycleOwner get() {
        Application application = ActivityThread.currentApplication();
        // A new application is a new process, with a lifecycle of its own.
        if (instance == null || instance.application != application)
            instance = new ProcessLifecycleOwner(application);
        return instance;
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    private ProcessLifecycleOwner(Application application) {
        this.application = application;
        dispatch(Lifecycle.Event.ON_CREATE);
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            // After the activity's own onStart and every other callback, as the real one does.
            @Override
            public void onActivityPostStarted(Activity activity) {
                if (startedCount++ == 0)
                    dispatch(Lifecycle.Event.ON_START);
            }

            @Override
            public void onActivityStopped(Activity activity) {
                // ON_STOP goes out at once when the count reaches zero; the real owner waits a
                // short delay, so a quick restart there sends no stop.
                if (--startedCount == 0)
                    dispatch(Lifecycle.Event.ON_STOP);
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    /**
     * Only ON_CREATE, ON_START and ON_STOP are dispatched here; the real owner also sends
     * ON_RESUME and ON_PAUSE.
     */
    private void dispatch(Lifecycle.Event event) {
        state = event.getTargetState();
        for (LifecycleEventObserver observer : observers.values().toArray(new LifecycleEventObserver[0]))
            observer.onStateChanged(this, event);
    }
}
