package android.arch.lifecycle.reactivestreams;

public final class R {

  public static final class attr {

    public static final int font = 2130903200;
    public static final int fontProviderAuthority = 2130903202;
    public static final int fontProviderCerts = 2130903203;
    public static final int fontProviderFetchStrategy = 2130903204;
    public static final int fontProviderFetchTimeout = 2130903205;
    public static final int fontProviderPackage = 2130903206;
    public static final int fontProviderQuery = 2130903207;
    public static final int fontStyle = 2130903208;
    public static final int fontWeight = 2130903209;
  }

  public static final class bool {

    public static final int abc_action_bar_embed_tabs = 2130968576;
  }

  public static final class color {

    public static final int notification_action_color_filter = 2131034522;
    public static final int notification_icon_bg_color = 2131034523;
    public static final int ripple_material_light = 2131034547;
    public static final int secondary_text_default_material_light = 2131034576;
  }

  public static final class dimen {

    public static final int compat_button_inset_horizontal_material = 2131099765;
    public static final int compat_button_inset_vertical_material = 2131099766;
    public static final int compat_button_padding_horizontal_material = 2131099767;
    public static final int compat_button_padding_vertical_material = 2131099768;
    public static final int compat_control_corner_material = 2131099769;
    public static final int notification_action_icon_size = 2131099910;
    public static final int notification_action_text_size = 2131099911;
    public static final int notification_big_circle_margin = 2131099912;
    public static final int notification_content_margin_start = 2131099913;
    public static final int notification_large_icon_height = 2131099914;
    public static final int notification_large_icon_width = 2131099915;
    public static final int notification_main_column_padding_top = 2131099916;
    public static final int notification_media_narrow_margin = 2131099917;
    public static final int notification_right_icon_size = 2131099918;
    public static final int notification_right_side_padding_top = 2131099919;
    public static final int notification_small_icon_background_padding = 2131099920;
    public static final int notification_small_icon_size_as_large = 2131099921;
    public static final int notification_subtext_size = 2131099922;
    public static final int notification_top_pad = 2131099923;
    public static final int notification_top_pad_large_text = 2131099924;
  }

  public static final class drawable {

    public static final int notification_action_background = 2131165350;
    public static final int notification_bg = 2131165352;
    public static final int notification_bg_low = 2131165353;
    public static final int notification_bg_low_normal = 2131165354;
    public static final int notification_bg_low_pressed = 2131165355;
    public static final int notification_bg_normal = 2131165356;
    public static final int notification_bg_normal_pressed = 2131165357;
    public static final int notification_icon_background = 2131165358;
    public static final int notification_template_icon_bg = 2131165359;
    public static final int notification_template_icon_low_bg = 2131165360;
    public static final int notification_tile_bg = 2131165361;
    public static final int notify_panel_notification_icon_bg = 2131165362;
  }

  public static final class id {

    public static final int action_container = 2131230753;
    public static final int action_divider = 2131230755;
    public static final int action_image = 2131230756;
    public static final int action_text = 2131230763;
    public static final int actions = 2131230764;
    public static final int async = 2131230773;
    public static final int blocking = 2131230779;
    public static final int chronometer = 2131230805;
    public static final int forever = 2131230880;
    public static final int icon = 2131230899;
    public static final int icon_group = 2131230900;
    public static final int info = 2131230905;
    public static final int italic = 2131230922;
    public static final int line1 = 2131230935;
    public static final int line3 = 2131230936;
    public static final int normal = 2131231017;
    public static final int notification_background = 2131231018;
    public static final int notification_main_column = 2131231019;
    public static final int notification_main_column_container = 2131231020;
    public static final int right_icon = 2131231051;
    public static final int right_side = 2131231053;
    public static final int text = 2131231113;
    public static final int text2 = 2131231115;
    public static final int time = 2131231122;
    public static final int title = 2131231123;
  }

  public static final class integer {

    public static final int status_bar_notification_info_maxnum = 2131296269;
  }

  public static final class layout {

    public static final int notification_action = 2131361895;
    public static final int notification_action_tombstone = 2131361896;
    public static final int notification_template_custom_big = 2131361903;
    public static final int notification_template_icon_group = 2131361904;
    public static final int notification_template_part_chronometer = 2131361908;
    public static final int notification_template_part_time = 2131361909;
  }

  public static final class string {

    public static final int status_bar_notification_info_overflow = 2131493082;
  }

  public static final class style {

    public static final int TextAppearance_Compat_Notification = 2131558718;
    public static final int TextAppearance_Compat_Notification_Info = 2131558719;
    public static final int TextAppearance_Compat_Notification_Line2 = 2131558721;
    public static final int TextAppearance_Compat_Notification_Time = 2131558724;
    public static final int TextAppearance_Compat_Notification_Title = 2131558726;
    public static final int Widget_Compat_NotificationActionContainer = 2131558844;
    public static final int Widget_Compat_NotificationActionText = 2131558845;
  }

  public static final class styleable {

    public static final int[] FontFamily = { 2130903202, 2130903203, 2130903204, 2130903205, 2130903206, 2130903207 };

    public static final int FontFamily_fontProviderAuthority = 0;
    public static final int FontFamily_fontProviderCerts = 1;
    public static final int FontFamily_fontProviderFetchStrategy = 2;
    public static final int FontFamily_fontProviderFetchTimeout = 3;
    public static final int FontFamily_fontProviderPackage = 4;
    public static final int FontFamily_fontProviderQuery = 5;
    public static final int[] FontFamilyFont = { 2130903200, 2130903208, 2130903209 };

    public static final int FontFamilyFont_font = 0;
    public static final int FontFamilyFont_fontStyle = 1;
    public static final int FontFamilyFont_fontWeight = 2;
  }
}
