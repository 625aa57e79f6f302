/*
 * Declares an empty interface that inherits only what MessageOrBuilder defines.
 */
package com.fenterex.messagepath.model;

import com.google.protobuf.MessageOrBuilder;

public abstract interface TextMarkdownOrBuilder extends MessageOrBuilder {
}
