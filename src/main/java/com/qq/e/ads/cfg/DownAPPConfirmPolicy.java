/*
 * Deprecated choice of whether tapping a download ad shows a second confirmation dialog, each
 * option carrying an integer code.
 */
package com.qq.e.ads.cfg;

@Deprecated
public enum DownAPPConfirmPolicy {
  /**
   * 默认情况下需要进行弹窗二次确认
   */
  Default(0),

  /**
   * 用户点击下载类广告不需要进行弹窗二次确认
   */
  NOConfirm(2);
  /**
   * Codes are not consecutive: Default is 0, NOConfirm is 2.
   */
  public final int value;

  DownAPPConfirmPolicy(int value) {
    this.value = value;
  }

  public static DownAPPConfirmPolicy[] all() {
    return new DownAPPConfirmPolicy[] {Default, NOConfirm};
  }

  public int value() {
    return value;
  }
}
