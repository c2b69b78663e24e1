package com.melsalix.xpopup;

import android.content.Context;

import com.melsalix.xpopup.enums.PopupAnimation;

/**
 * Entry to the popups: a {@link Builder} holds the settings for the popups it makes.
 */
public class XPopup {

    public static class Builder {
        private final Context context;
        private PopupAnimation popupAnimation;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder popupAnimation(PopupAnimation popupAnimation) {
            this.popupAnimation = popupAnimation;
            return this;
        }
    }
}
