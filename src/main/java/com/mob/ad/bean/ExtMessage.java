/*
 * Serializable carrier for one extra flag on an ad material, telling whether a click was a
 * misclick.
 */
package com.mob.ad.bean;

import java.io.Serializable;

public class ExtMessage implements Serializable {

    //是否误点
    public boolean misClick;

    public boolean isMisClick() {
        return misClick;
    }

    public void setMisClick(boolean misClick) {
        this.misClick = misClick;
    }
}
