package com.fenrinor;

import android.net.Uri;

/** The web player: vido_vew's screen, playing GlobalClass's video_web_adress. */
public class open_video_from_youtube extends vido_vew {
    @Override
    Uri F_video_uri() {
        return Uri.parse(((GlobalClass) getApplicationContext()).getVideo_web_adress());
    }
}
