package com.melsalix.poplayer.config;

/**
 * How a pop may be closed.
 */
public class LayerConfig {
    /** Only its own views close it (through {@code PopLayerView.dismiss()}); back and outside taps don't. */
    public static final int TRIGGER_CANCEL = 1;
}
