package com.pelralin.kiranchhetri.customkorean;

import android.app.Activity;

/**
 * What Back does on the screens that hand it over: it leaves the screen it was pressed on.
 */
public final class ExitHelper {

    private ExitHelper() {
    }

    public static void handleBackPressed(Activity activity) {
        activity.finish();
    }
}
