/*
 * Declares an ad event listener type that adds no members to AdListener.
 */
package app.ads.listeners;

import adapi.AdListener;

public interface AdEventListener extends AdListener {

}
