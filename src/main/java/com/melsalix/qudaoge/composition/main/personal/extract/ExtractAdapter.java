package com.melsalix.qudaoge.composition.main.personal.extract;

/**
 * The withdrawal list adapter that ExtractFragment declares; the screen fills no list yet, so it
 * has no members.
 */
public class ExtractAdapter {
}
