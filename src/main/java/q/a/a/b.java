package q.a.a;

import android.content.res.Resources;

public final class b {

    /**
     * The status bar's height in pixels, or 0 where the system has none.
     */
    public static int b() {
        Resources resources = Resources.getSystem();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
