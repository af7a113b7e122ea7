// Stand-in for the CJ ad SDK's internal state holder (cj.mobile.u.a, obfuscated name): y = the SDK
// has been initialised (set by the CJMobileAd stand-in once init succeeds).
package cj.mobile.u;

public final class a {
    public static boolean y;

    private a() {
    }
}
