package com.melsalix.popwindow.bean;

import java.io.Serializable;

/**
 * An advert shown in a pop window. The app only declares fields of this type and reads none of its own.
 */
public class AdInfo implements Serializable {
}
