package com.melsalix.qudaoge.composition.main.personal.order;

/**
 * The type of the adapter field of OrderFragment and TeamFragment, which nothing assigns or reads.
 */
public class OrderAdapter {
}
