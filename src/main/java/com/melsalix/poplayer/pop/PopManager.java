package com.melsalix.poplayer.pop;

import android.content.Context;

import com.melsalix.poplayer.PopLayerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the queued pops one at a time: the highest priority first (among equals, the first queued);
 * when the shown one goes, the next one shows.
 */
public class PopManager {

    private static PopManager sInstance;
    private static final List<Popi> sQueue = new ArrayList<>();
    private static Popi sShowing;

    private PopManager() {
    }

    public static synchronized PopManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new PopManager();
        }
        return sInstance;
    }

    static synchronized void push(Popi popi) {
        if (sShowing != null && sShowing.mPopId == popi.mPopId) {
            return;
        }
        for (Popi queued : sQueue) {
            if (queued.mPopId == popi.mPopId) {
                return;
            }
        }
        int index = 0;
        while (index < sQueue.size() && sQueue.get(index).mPriority >= popi.mPriority) {
            index++;
        }
        sQueue.add(index, popi);
    }

    public void showNextPopi() {
        Popi next;
        synchronized (PopManager.class) {
            if (sShowing != null || sQueue.isEmpty()) {
                return;
            }
            next = sQueue.remove(0);
            sShowing = next;
        }
        next.mLayerView.setCancelType(next.mCancelType);
        next.mLayerView.show();
    }

    /** Called by a {@link PopLayerView} when it goes. */
    public void onPopiDismissed(PopLayerView layerView) {
        synchronized (PopManager.class) {
            if (sShowing == null || sShowing.mLayerView != layerView) {
                return;
            }
            sShowing = null;
        }
        showNextPopi();
    }
}
