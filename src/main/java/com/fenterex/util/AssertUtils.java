package com.fenterex.util;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Reports a broken expectation without stopping the app: it is logged with the caller's stack.
 */
public final class AssertUtils
{
    private static final Logger log = LoggerFactory.getLogger("AssertUtils");

    private AssertUtils()
    {
    }

    public static void fail(String message)
    {
        log.error(message, new AssertionError(message));
    }
}
