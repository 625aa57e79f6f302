/*
 * Empty marker object that AttachmentManagerFactory receives and stores.
 */
package com.fenterex.di;

public final class AttachmentManagerModule
{
}
