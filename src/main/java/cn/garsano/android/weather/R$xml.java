/*
 * Maps each of 32 XML resource names to its int ID under type byte 0x17, indexed 0x00 to 0x1f in
 * name order with no gaps. Resources.getXml(id) opens any of them as an XmlResourceParser. The
 * class only holds these constants, and its private constructor stops it from being instantiated.
 */
package cn.garsano.android.weather;

public final class R$xml {
  /**
   * Worked split for 0x7f170000: package byte 0x7f, type byte 0x17, entry 0. As static final
   * literals these values are copied into callers when those are compiled.
   */
  public static final int anythink_bk_gdt_file_path = 0x7f170000;

  public static final int anythink_bk_tt_file_path = 0x7f170001;

  public static final int bd_file_paths = 0x7f170002;

  public static final int beizi_file_path = 0x7f170003;

  public static final int fda_sdk_file_paths = 0x7f170004;

  public static final int file_paths = 0x7f170005;

  public static final int gdt_file_path = 0x7f170006;

  public static final int home_item_top_sence = 0x7f170007;

  public static final int ksad_file_paths = 0x7f170008;

  public static final int lmb_file_paths = 0x7f170009;

  public static final int lt_core_file_path = 0x7f17000a;

  public static final int lt_file_path = 0x7f17000b;

  public static final int ltmb_ad_blk_provider_paths = 0x7f17000c;

  public static final int ltmb_ad_by_file_paths = 0x7f17000d;

  public static final int ltmb_ad_jz_network_security_config = 0x7f17000e;

  public static final int ltmb_ad_provider_paths = 0x7f17000f;

  public static final int ltmb_ad_qy_paths = 0x7f170010;

  public static final int ltmb_provider_paths = 0x7f170011;

  public static final int ltmb_yys_provider_paths = 0x7f170012;

  public static final int ltmbzlad_file_paths = 0x7f170013;

  public static final int meishu_file_path = 0x7f170014;

  public static final int network_security_config = 0x7f170015;

  public static final int nm_network_security_config = 0x7f170016;

  public static final int nmssp_file_path = 0x7f170017;

  public static final int oset_filepath = 0x7f170018;

  public static final int pangle_file_paths = 0x7f170019;

  public static final int provider_paths = 0x7f17001a;

  public static final int ptg_core_file_path = 0x7f17001b;

  public static final int setting_fragment = 0x7f17001c;

  public static final int update_cache_path = 0x7f17001d;

  public static final int weather_widget_info = 0x7f17001e;

  /**
   * Last entry, index 0x1f = 31, which with the first at index 0 gives 32 IDs.
   */
  public static final int wf_sdk_file_paths = 0x7f17001f;

  private R$xml() {}
}
