package com.melsalix.xpopup.enums;

/**
 * How a popup comes in.
 */
public enum PopupAnimation {
    ScaleAlphaFromCenter
}
