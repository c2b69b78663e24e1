// Stand-in for ShareSDK's OnekeyShare (cn.sharesdk, service not rebuilt): may change what is shared
// just before the share goes out.
package cn.sharesdk.onekeyshare;

import cn.sharesdk.framework.Platform;

public interface ShareContentCustomizeCallback {

    void onShare(Platform platform, Platform.ShareParams paramsToShare);
}
