/*
 * An empty interface: ShakeSensor stores its callback under this type and SensorChangeListener
 * casts it to deliver data.
 */
package com.xy.sdk.gesture;

public interface ShakeListener {
}
