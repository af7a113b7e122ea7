/*
 * Holds one plurals ID, type byte 0x12, which getQuantityString resolves by count.
 */
package cn.garsano.android.weather;

public final class R$plurals {
  public static final int mtrl_badge_content_description = 0x7f120000;

  private R$plurals() {}
}
