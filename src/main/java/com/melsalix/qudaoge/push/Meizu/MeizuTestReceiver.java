/*
 * Receiver that adds no behaviour of its own; everything comes from the agoo MeizuPushReceiver it
 * extends.
 */
package com.melsalix.qudaoge.push.Meizu;

import org.android.agoo.mezu.MeizuPushReceiver;

public class MeizuTestReceiver extends MeizuPushReceiver {
}
