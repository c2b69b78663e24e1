// Stand-in for Umeng's Meizu push channel (org.android.agoo.mezu, service not rebuilt): the
// receiver of Meizu push broadcasts. No Meizu push service exists here, so it handles nothing.
package org.android.agoo.mezu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MeizuPushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
