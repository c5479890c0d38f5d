/*
 * Stand-in for the Bmob cloud SDK (cn.bmob.v3), not the real one: there is no cloud here. It
 * only keeps the application context.
 */
package cn.bmob.v3;

import android.content.Context;

public class Bmob {
    private static Context sContext;

    public static void initialize(Context context, String appId) {
        // appId is ignored here; the Bmob SDK uses it to choose the cloud application.
        sContext = context.getApplicationContext();
    }

    public static Context getApplicationContext() {
        return sContext;
    }
}
