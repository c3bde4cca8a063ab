package com.bravovik.xtreamiptv.utils;

import java.util.Date;

public class CommonUtils {

    /**
     * True when now lies in [start, stop): the programme has started and not yet ended.
     */
    public static boolean isLive(Date start, Date stop, Date now) {
        // A programme ending at 21:00 is no longer live at 21:00. Any null argument throws
        // NullPointerException.
        return !now.before(start) && now.before(stop);
    }
}
