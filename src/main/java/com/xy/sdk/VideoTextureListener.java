/*
 * Marker interface with no methods; callers cast implementations to reach their members.
 */
package com.xy.sdk;

public interface VideoTextureListener {
}
