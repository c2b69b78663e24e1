package com.melsalix.poplayer.pop;

import com.melsalix.poplayer.PopLayerView;

/**
 * One queued pop: its id, its priority (higher shows first), how it may be closed and its view.
 */
public class Popi {

    final int mPopId;
    final int mPriority;
    final int mCancelType;
    final PopLayerView mLayerView;

    private Popi(Builder builder) {
        mPopId = builder.mPopId;
        mPriority = builder.mPriority;
        mCancelType = builder.mCancelType;
        mLayerView = builder.mLayerView;
    }

    public static Builder getBuilder() {
        return new Builder();
    }

    /** Puts this pop in the queue of the {@link PopManager}, unless a pop of the same id waits or shows. */
    public void pushToQueue() {
        PopManager.push(this);
    }

    public static class Builder {
        private int mPopId;
        private int mPriority;
        private int mCancelType;
        private PopLayerView mLayerView;

        public Builder setmPopId(int popId) {
            mPopId = popId;
            return this;
        }

        public Builder setmPriority(int priority) {
            mPriority = priority;
            return this;
        }

        public Builder setmCancelType(int cancelType) {
            mCancelType = cancelType;
            return this;
        }

        public Builder setLayerView(PopLayerView layerView) {
            mLayerView = layerView;
            return this;
        }

        public Popi build() {
            return new Popi(this);
        }
    }
}
