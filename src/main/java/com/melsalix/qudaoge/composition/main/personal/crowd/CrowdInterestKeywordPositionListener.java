/*
 * Callback for toggling an interest keyword, given its key and id.
 */
package com.melsalix.qudaoge.composition.main.personal.crowd;

 interface CrowdInterestKeywordPositionListener {

    void getInterestPositionListener(String model, String id);
}
