package com.melsalix.qudaoge.composition.main.bandfragment;

/**
 * Adapter type of BandFragment's unused adapter field. The brand hall declares it but never
 * creates or calls it (its tabs come from SlidingTabLayout), so it holds no members.
 */
public class TypeOfGoodsNameAdapter {
}
