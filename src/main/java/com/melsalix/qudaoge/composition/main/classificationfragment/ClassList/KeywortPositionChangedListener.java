/*
 * Package-private callback that passes one keyword position value as a string.
 */
package com.melsalix.qudaoge.composition.main.classificationfragment.ClassList;

interface KeywortPositionChangedListener{
    public void keywortPosition(String position);
}
