/*
 * Package-private callback that receives an int position through currentPosition.
 */
package com.melsalix.qudaoge.composition.main.homefragment;

interface PositionChangedListener {
    void currentPosition(int position);

}
