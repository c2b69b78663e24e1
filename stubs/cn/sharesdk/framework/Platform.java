// Stand-in for ShareSDK (cn.sharesdk, service not rebuilt): a sign-in platform. showUser signs in
// with the account that system properties name: sharesdk.<platform>.unionid, .name and .icon
// (e.g. sharesdk.Wechat.unionid); onComplete reports it, or onCancel when none is set.
package cn.sharesdk.framework;

import java.util.HashMap;

public class Platform {

    public static final int ACTION_USER_INFOR = 8;

    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public PlatformDb getDb() {
        return db;
    }

    public boolean isAuthValid() {
        return db.get("unionid") != null;
    }

    public void removeAccount(boolean removeCookie) {
        db.clear();
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /** Whether the platform's own app is used to sign in; the stand-in has no app to use. */
    public void SSOSetting(boolean disabled) {
    }

    public void showUser(String account) {
        String unionid = System.getProperty("sharesdk." + name + ".unionid");
        if (unionid == null || unionid.isEmpty()) {
            if (listener != null) {
                listener.onCancel(this, ACTION_USER_INFOR);
            }
            return;
        }
        db.put("unionid", unionid);
        db.put("nickname", System.getProperty("sharesdk." + name + ".name", ""));
        db.put("icon", System.getProperty("sharesdk." + name + ".icon", ""));
        HashMap<String, Object> res = new HashMap<>();
        res.put("unionid", unionid);
        res.put("nickname", db.getUserName());
        res.put("headimgurl", db.getUserIcon());
        if (listener != null) {
            listener.onComplete(this, ACTION_USER_INFOR, res);
        }
    }

    /** What is shared, as a share content callback may change it. */
    public static class ShareParams {
        private String title;
        private String text;
        private String titleUrl;
        private String url;
        private String siteUrl;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getTitleUrl() {
            return titleUrl;
        }

        public void setTitleUrl(String titleUrl) {
            this.titleUrl = titleUrl;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getSiteUrl() {
            return siteUrl;
        }

        public void setSiteUrl(String siteUrl) {
            this.siteUrl = siteUrl;
        }
    }
}
