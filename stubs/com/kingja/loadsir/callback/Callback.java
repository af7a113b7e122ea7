// Stand-in for LoadSir (com.kingja.loadsir): the base of a page's state (loading/error/empty),
// which names its layout in onCreateView.
package com.kingja.loadsir.callback;

public abstract class Callback {

    /** Layout of this state. */
    protected abstract int onCreateView();
}
