/*
 * Holds the IDs of four navigation-graph resources, all under type byte 0x11 and indexed 0 to 3 in
 * name order.
 */
package cn.garsano.android.weather;

public final class R$navigation {
  public static final int nav_city = 0x7f110000;

  public static final int nav_graph = 0x7f110001;

  public static final int nav_main = 0x7f110002;

  public static final int nav_setting = 0x7f110003;

  private R$navigation() {}
}
