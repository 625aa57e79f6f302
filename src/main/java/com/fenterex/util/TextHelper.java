package com.fenterex.util;

/**
 * The text helper that text message view models are injected with; they call nothing on it yet.
 */
public class TextHelper
{
}
