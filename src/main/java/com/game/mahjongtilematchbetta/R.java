package com.game.mahjongtilematchbetta;

public final class R {
  private R() {}

  public static final class mipmap {
    public static int ic_launcher = 0x7f0f0000;

    private mipmap() {}
  }

  public static final class string {
    public static int app_name = 0x7f120053;

    public static int com_google_firebase_crashlytics_mapping_file_id = 0x7f12005f;

    public static int default_notification_channel_id = 0x7f12008a;

    public static int facebook_app_id = 0x7f12008c;

    public static int facebook_client_token = 0x7f12008d;

    public static int fb_login_protocol_scheme = 0x7f120091;

    public static int ft_comm_sensors_url = 0x7f120093;

    public static int ft_comm_sensors_url_test = 0x7f120094;

    public static int game_services_project_id = 0x7f120095;

    public static int gcm_defaultSenderId = 0x7f120096;

    public static int google_api_key = 0x7f120098;

    public static int google_app_id = 0x7f120099;

    public static int google_crash_reporting_api_key = 0x7f12009a;

    public static int google_storage_bucket = 0x7f12009b;

    public static int project_id = 0x7f1200ab;

    public static int web_client_id = 0x7f1200b9;

    private string() {}
  }
}
