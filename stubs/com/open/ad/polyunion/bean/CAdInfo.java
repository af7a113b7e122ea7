// Stand-in for the polyunion (Yundong) ad SDK: CAdInfo, what a shown ad hands to onAdShow.
package com.open.ad.polyunion.bean;

public class CAdInfo {
}
