/*
 * Exposes the rewarded video adapter under another class name, with no behavior changed.
 */
package com.xy.adn.gromore;

public class XyRewardVideoLoader extends XyRewardVideoAdapter {
}
