/*
 * Instrumentation test that runs NetUtil.checkNet with the test context and asserts nothing about
 * its result.
 */
package com.melsalix.qudaoge.test;

import android.test.AndroidTestCase;

import com.melsalix.qudaoge.net.NetUtil;

public class NetTest extends AndroidTestCase {

    public void testNetType() {

        NetUtil.checkNet(this.getContext());
    }
}
