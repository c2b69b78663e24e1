package com.melsalix.qudaoge;

/**
 * 权限
 */
public final class Manifest {

    /**
     * Permission name strings, each prefixed with the package com.melsalix.qudaoge.
     */
    public static final class permission{
        public static final String MESSAGE = "com.melsalix.qudaoge.push.permission.MESSAGE";
        public static final String MIPUSH_RECEIVE = "com.melsalix.qudaoge.permission.MIPUSH_RECEIVE";
        public static final String C2D_MESSAGE = "com.melsalix.qudaoge.permission.C2D_MESSAGE";
    }
}
