/*
 * Keeps the Umeng PushAgent alias and tags of the device in step with a UserBean. The two-argument
 * overloads add values. The three-argument ones first delete the values held by the old bean
 * (list) and add the new bean's values only if that delete succeeds; if it fails, they copy the
 * old values into the new bean. A failed add sets the bean's alias or tags to null. Every call
 * returns before its callback runs.
 */
package com.melsalix.qudaoge.util.StringUtil;

import android.content.Context;
import android.util.Log;

import com.melsalix.qudaoge.entities.UserBean;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.umeng.message.common.inter.ITagManager;
import com.umeng.message.tag.TagManager;

public class UPushUtil {

    /**
     * Private constructor, so the class cannot be instantiated from outside.
     */
    private UPushUtil() {
    }

    public static void setCommonTag(final Context context) {
        final PushAgent mPushAgent = PushAgent.getInstance(context);
        // Adds the fixed tag "ptyh" and ignores the result.
        mPushAgent.getTagManager().addTags(
                new TagManager.TCallBack() {
                    @Override
                    public void onMessage(final boolean isSuccess, final ITagManager.Result result) {
                    }
                }, "ptyh");
    }

    public static void setPushAlias(final Context context, final UserBean user) {
        // Sends nothing when the alias is null or empty.
        if (user.pushaliasu == null || "".equals(user.pushaliasu)) {
            return;
        }
        final PushAgent mPushAgent = PushAgent.getInstance(context);
        // The alias type is "id". On failure the caller's bean has pushaliasu set to null.
        mPushAgent.addAlias(user.pushaliasu, "id", new UTrack.ICallBack() {
            @Override
            public void onMessage(final boolean isSuccess, final String message) {
                Log.e("pushUtil", message);
                if (!isSuccess) {
                    user.pushaliasu = null;
                }
            }
        });
    }

    public static void setPushAlias(final Context context, final UserBean list, final UserBean user) {
        // Returns without changing anything unless both beans have an alias.
        if (list.pushaliasu == null || "".equals(list.pushaliasu)||user.pushaliasu == null || "".equals(user.pushaliasu)) {
            return;
        }
        final PushAgent mPushAgent = PushAgent.getInstance(context);
        // The add starts only after the old alias is removed. For old "u1" and new "u2": delete
        // u1, then add u2; if the delete fails, user.pushaliasu becomes "u1".
        mPushAgent.deleteAlias(list.pushaliasu, "id", new UTrack.ICallBack() {
            @Override
            public void onMessage(final boolean isSuccess, final String message) {
                Log.e("pushUtil", message);
                if (isSuccess) {
                    setPushAlias(context, user);
                } else {
                    user.pushaliasu = list.pushaliasu;
                }
            }
        });
    }

    public static void setPushTag(final Context context, final UserBean user) {
        if (user.pushlableu == null || user.pushlableu.size() <= 0) {
            return;
        }
        final PushAgent mPushAgent = PushAgent.getInstance(context);
        // Builds the tag array in list order from each lablename, so labels a and b give
        // {"a","b"}.
        String[] tags = new String[user.pushlableu.size()];
        int intex = 0;
        for (UserBean.pushlable object : user.pushlableu) {
            tags[intex] = object.lablename;
            intex++;
        }
        mPushAgent.getTagManager().addTags(
                new TagManager.TCallBack() {
                    @Override
                    public void onMessage(final boolean isSuccess, final ITagManager.Result result) {
                        Log.e("pushUtil", result.jsonString);
                        // On failure the bean's pushlableu is set to null.
                        if (!isSuccess) {
                            user.pushlableu = null;
                        }
                    }
                }, tags);
    }

    public static void setPushTag(final Context context, final UserBean list, final UserBean user) {
        // Both beans need non-empty tag lists; otherwise nothing is deleted or added.
        if (list.pushlableu == null || list.pushlableu.size() <= 0||user.pushlableu == null || user.pushlableu.size() <= 0) {
            return;
        }
        final PushAgent mPushAgent = PushAgent.getInstance(context);
        String[] deletags = new String[list.pushlableu.size()];
        int deleintex = 0;
        for (UserBean.pushlable deletobject : list.pushlableu) {
            deletags[deleintex] = deletobject.lablename;
            deleintex++;
        }

        mPushAgent.getTagManager().deleteTags(
                new TagManager.TCallBack() {
                    @Override
                    public void onMessage(final boolean isSuccess, final ITagManager.Result result) {
                        Log.e("pushUtil", result.jsonString);
                        // A successful delete chains into the two-argument setPushTag with the new
                        // tags. On failure the new bean takes the old list.
                        if (isSuccess) {
                            setPushTag(context, user);
                        } else {
                            user.pushlableu = list.pushlableu;
                        }
                    }
                }, deletags);
    }

    public static void deleteAlias(final Context context, final UserBean list) {
        if (list.pushaliasu == null || "".equals(list.pushaliasu)) {
            return;
        }
        final PushAgent mPushAgent = PushAgent.getInstance(context);
        // Deletes the old alias without adding a new one; the outcome is only logged.
        mPushAgent.deleteAlias(list.pushaliasu, "id", new UTrack.ICallBack() {
            @Override
            public void onMessage(final boolean isSuccess, final String message) {
                Log.e("pushUtil", message);
            }
        });
    }

    public static void deleteTag(final Context context, final UserBean list) {
        if (list.pushlableu == null || list.pushlableu.size() <= 0) {
            return;
        }
        final PushAgent mPushAgent = PushAgent.getInstance(context);
        String[] deletags = new String[list.pushlableu.size()];
        int deleintex = 0;
        for (UserBean.pushlable deletobject : list.pushlableu) {
            deletags[deleintex] = deletobject.lablename;
            deleintex++;
        }

        // Removes all of the old bean's tags with no follow-up add; the result is only logged.
        mPushAgent.getTagManager().deleteTags(
                new TagManager.TCallBack() {
                    @Override
                    public void onMessage(final boolean isSuccess, final ITagManager.Result result) {
                        Log.e("pushUtil", result.jsonString);
                    }
                }, deletags);
    }
}
