// Stand-in for ShareSDK's OnekeyShare (cn.sharesdk, service not rebuilt): the share sheet. show()
// offers the custom entries (setCustomerLogo) beside "分享", which hands the title, text and link
// to the system's share intent (ACTION_SEND); with no custom entries it goes there at once.
// Images (setImageUrl, setImageData) are not handed on.
package cn.sharesdk.onekeyshare;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;

public class OnekeyShare {

    /** The platform a share content callback is told of: the system's share sheet. */
    public static final String SYSTEM_PLATFORM = "SystemShare";

    private final Platform.ShareParams params = new Platform.ShareParams();
    private final List<String> customLabels = new ArrayList<>();
    private final List<View.OnClickListener> customListeners = new ArrayList<>();
    private ShareContentCustomizeCallback customizeCallback;

    /** The stand-in never signs in through a platform's own app. */
    public void disableSSOWhenAuthorize() {
    }

    public void setTitle(String title) {
        params.setTitle(title);
    }

    public void setTitleUrl(String titleUrl) {
        params.setTitleUrl(titleUrl);
    }

    public void setText(String text) {
        params.setText(text);
    }

    public void setUrl(String url) {
        params.setUrl(url);
    }

    public void setSiteUrl(String siteUrl) {
        params.setSiteUrl(siteUrl);
    }

    /** Not handed to the system share intent. */
    public void setImageUrl(String imageUrl) {
    }

    /** Not handed to the system share intent. */
    public void setImageData(Bitmap bitmap) {
    }

    /** Not handed to the system share intent. */
    public void setComment(String comment) {
    }

    /** Not handed to the system share intent. */
    public void setSite(String site) {
    }

    public void setCustomerLogo(Bitmap logo, String label, View.OnClickListener listener) {
        customLabels.add(label);
        customListeners.add(listener);
    }

    public void setShareContentCustomizeCallback(ShareContentCustomizeCallback callback) {
        customizeCallback = callback;
    }

    public void show(final Context context) {
        if (!(context instanceof Activity) || customLabels.isEmpty()) {
            share(context);
            return;
        }
        final int count = customLabels.size();
        String[] items = new String[count + 1];
        for (int i = 0; i < count; i++) {
            items[i] = customLabels.get(i);
        }
        items[count] = "分享";
        new AlertDialog.Builder(context)
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which < count) {
                            customListeners.get(which).onClick(new View(context));
                        } else {
                            share(context);
                        }
                    }
                })
                .show();
    }

    private void share(Context context) {
        if (customizeCallback != null) {
            customizeCallback.onShare(ShareSDK.getPlatform(SYSTEM_PLATFORM), params);
        }
        String link = params.getUrl() != null ? params.getUrl()
                : params.getTitleUrl() != null ? params.getTitleUrl() : params.getSiteUrl();
        StringBuilder text = new StringBuilder();
        for (String part : new String[]{params.getTitle(), params.getText(), link}) {
            if (part != null && !part.isEmpty()) {
                text.append(text.length() == 0 ? "" : "\n").append(part);
            }
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, params.getTitle());
        send.putExtra(Intent.EXTRA_TEXT, text.toString());
        Intent chooser = Intent.createChooser(send, "分享到");
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }
}
