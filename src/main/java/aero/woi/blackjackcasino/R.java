package aero.woi.blackjackcasino;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int bkgrnd=0x7f020000;
        public static final int close=0x7f020001;
        public static final int close_button_normal=0x7f020002;
        public static final int close_button_pressed=0x7f020003;
        public static final int default_video_poster=0x7f020004;
        public static final int ic_launcher=0x7f020005;
        public static final int icon=0x7f020006;
        public static final int leftarrow=0x7f020007;
        public static final int refresh=0x7f020008;
        public static final int rightarrow=0x7f020009;
        public static final int unleftarrow=0x7f02000a;
        public static final int unrightarrow=0x7f02000b;
    }
    public static final class id {
        public static final int browserBackButton=0x7f060002;
        public static final int browserCloseButton=0x7f060005;
        public static final int browserForwardButton=0x7f060003;
        public static final int browserRefreshButton=0x7f060004;
        public static final int linearLayout1=0x7f060001;
        public static final int progress_indicator=0x7f060007;
        public static final int relativeLayout1=0x7f060000;
        public static final int webView=0x7f060006;
    }
    public static final class layout {
        public static final int mraid_browser=0x7f030000;
        public static final int video_loading_progress=0x7f030001;
    }
    public static final class raw {
        public static final int mraid=0x7f040000;
    }
    public static final class string {
        public static final int app_name=0x7f050000;
    }
}
