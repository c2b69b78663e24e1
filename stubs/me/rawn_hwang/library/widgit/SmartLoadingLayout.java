// Stand-in for rawn_hwang SmartLoadingLayout: makes the loading/content/empty switcher around a content view.
package me.rawn_hwang.library.widgit;

import android.content.Context;
import android.view.View;

public abstract class SmartLoadingLayout {

    public static DefaultLoadingLayout createDefaultLayout(Context context, View contentView) {
        return new DefaultLoadingLayout(context, contentView);
    }

    public abstract void onLoading();

    public abstract void onDone();

    public abstract void onEmpty();
}
