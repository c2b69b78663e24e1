package com.melsalix.qudaoge.util.StringUtil;

import java.util.regex.Pattern;

/**
 * 功能：链接匹配
 */
public class Patterns {

    /** An http or https link, up to the first white space or CJK character. */
    public static final Pattern WEB_URL = Pattern.compile("https?://[\\w\\-.~:/?#\\[\\]@!$&'()*+,;=%]+");
}
