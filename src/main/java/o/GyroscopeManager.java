package o;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Gyroscope registry for the parallax weather background: one sensor listener per registered
 * activity; the angular speed of each reading goes to every {@link GyroscopeObserver}.
 */
public final class GyroscopeManager {

    /** Receives the rotation speed (rad/s) around the x and y axes. */
    public interface GyroscopeObserver {
        void onRotation(float x, float y);
    }

    private static final GyroscopeManager INSTANCE = new GyroscopeManager();

    private final Map<Activity, SensorEventListener> registered = new WeakHashMap<>();
    private final Set<GyroscopeObserver> observers = new CopyOnWriteArraySet<>();

    private GyroscopeManager() {
    }

    public static GyroscopeManager getInstance() {
        return INSTANCE;
    }

    public synchronized boolean isRegistered(Activity activity) {
        return registered.containsKey(activity);
    }

    /** Starts listening for the activity; a device without a gyroscope registers nothing. */
    public synchronized void register(Activity activity) {
        if (activity == null || registered.containsKey(activity)) return;
        SensorManager sm = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        Sensor sensor = sm == null ? null : sm.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
        if (sensor == null) return;
        SensorEventListener listener = new SensorEventListener() {
            @Override
            public void onSensorChanged(SensorEvent event) {
                dispatch(event.values[0], event.values[1]);
            }

            @Override
            public void onAccuracyChanged(Sensor s, int accuracy) {
            }
        };
        sm.registerListener(listener, sensor, SensorManager.SENSOR_DELAY_GAME);
        registered.put(activity, listener);
    }

    public synchronized void unregister(Activity activity) {
        if (activity == null) return;
        SensorEventListener listener = registered.remove(activity);
        SensorManager sm = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        if (listener != null && sm != null) sm.unregisterListener(listener);
    }

    public void addObserver(GyroscopeObserver observer) {
        observers.add(observer);
    }

    public void removeObserver(GyroscopeObserver observer) {
        observers.remove(observer);
    }

    void dispatch(float x, float y) {
        for (GyroscopeObserver o : observers) o.onRotation(x, y);
    }
}
