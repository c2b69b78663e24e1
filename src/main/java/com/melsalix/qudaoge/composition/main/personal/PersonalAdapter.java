package com.melsalix.qudaoge.composition.main.personal;

/**
 * The type of PersonalFragment's adapter field, which nothing assigns or reads.
 */
public class PersonalAdapter {
}
