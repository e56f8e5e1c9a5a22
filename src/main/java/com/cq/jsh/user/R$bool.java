/*
 * Holds int identifiers for three boolean resources sharing the prefix 0x7f04, in a class that
 * cannot be instantiated.
 */
package com.cq.jsh.user;

public final class R$bool {
  public static final int abc_action_bar_embed_tabs = 0x7f040000;
  public static final int abc_config_actionMenuItemAllCaps = 0x7f040001;
  /**
   * 设置所有的button 英文全部大写*
   */
  public static final int mtrl_btn_textappearance_all_caps = 0x7f040002;

  private R$bool() {}
}
