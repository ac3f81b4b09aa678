/*
 * Resources.getSystem gives framework resources only, so the status bar height is looked up by
 * name without any Context, and app resources are not consulted.
 */
package com.talvonix.base.util;

import android.content.res.Resources;

public final class DisplayUtils {

    /**
     * The status bar's height in pixels, or 0 where the system has none.
     */
    public static int getStatusBarHeight() {
        Resources resources = Resources.getSystem();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
