// Stand-in for Umeng push (com.umeng.message, service not rebuilt): the device's push registration. Aliases
// (by type) and tags are kept in memory; adding and deleting always succeed.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.tag.TagManager;

import java.util.HashMap;
import java.util.Map;

public class PushAgent {

    private static PushAgent instance;

    private final Map<String, String> aliases = new HashMap<>();
    private final TagManager tagManager = new TagManager();

    private PushAgent() {
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    public TagManager getTagManager() {
        return tagManager;
    }

    public void addAlias(String alias, String type, UTrack.ICallBack callBack) {
        aliases.put(type, alias);
        callBack.onMessage(true, "alias " + alias + " added for " + type);
    }

    public void deleteAlias(String alias, String type, UTrack.ICallBack callBack) {
        if (alias != null && alias.equals(aliases.get(type))) {
            aliases.remove(type);
        }
        callBack.onMessage(true, "alias " + alias + " deleted for " + type);
    }
}
