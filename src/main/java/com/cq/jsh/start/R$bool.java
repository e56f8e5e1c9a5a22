/*
 * Integer ids, type byte 0x04, for boolean configuration resources read through
 * Resources.getBoolean.
 */
package com.cq.jsh.start;

public final class R$bool
{
  public static final int abc_action_bar_embed_tabs = 0x7F040000;
  public static final int abc_config_actionMenuItemAllCaps = 0x7F040001;
  public static final int mtrl_btn_textappearance_all_caps = 0x7F040002;

  private R$bool()
  {
  }
}
