// Stand-in for the polyunion (Yundong) ad SDK: CAdInfo, what a shown ad reports about itself.
package com.open.ad.polyunion.bean;

public class CAdInfo {
    private final String slotId;
    private final int price;

    public CAdInfo(String slotId, int price) {
        this.slotId = slotId;
        this.price = price;
    }

    public String getSlotId() { return slotId; }

    public int getPrice() { return price; }
}
