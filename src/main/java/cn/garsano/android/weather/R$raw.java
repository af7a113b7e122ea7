/*
 * Holds IDs for eight raw resources, type byte 0x13, indexed 0 to 7 in name order;
 * Resources.openRawResource(id) opens any of them as an unprocessed byte stream.
 */
package cn.garsano.android.weather;

public final class R$raw {
  public static final int com_zm_adx_keep = 0x7f130000;

  public static final int keep = 0x7f130001;

  public static final int lt_new_shake = 0x7f130002;

  public static final int ltmb_ad_blk_keep = 0x7f130003;

  public static final int ltmb_ad_core_img = 0x7f130004;

  public static final int ltmb_ad_keep = 0x7f130005;

  public static final int mobpush_sound = 0x7f130006;

  public static final int zeus_keep_res_live = 0x7f130007;

  private R$raw() {}
}
