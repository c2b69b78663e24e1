// Stand-in for Umeng push (com.umeng.message, service not rebuilt): the device's tags, kept in memory; each
// change reports success with the number of tags that may still be added.
package com.umeng.message.tag;

import com.umeng.message.common.inter.ITagManager;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

public class TagManager implements ITagManager {

    static final int MAX_TAGS = 1024;

    private final Set<String> tags = new LinkedHashSet<>();

    public interface TCallBack {
        void onMessage(boolean isSuccess, ITagManager.Result result);
    }

    public void addTags(TCallBack callBack, String... newTags) {
        tags.addAll(Arrays.asList(newTags));
        callBack.onMessage(true, new Result("ok", MAX_TAGS - tags.size()));
    }

    public void deleteTags(TCallBack callBack, String... oldTags) {
        tags.removeAll(Arrays.asList(oldTags));
        callBack.onMessage(true, new Result("ok", MAX_TAGS - tags.size()));
    }
}
