/*
 * Callback for picking an option id within a named module.
 */
package com.melsalix.qudaoge.composition.main.personal.crowd;

 interface CrowdKeywordPositionListener {

    void getPositionListener(String model, String id);
}
