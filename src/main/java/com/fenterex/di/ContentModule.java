/*
 * Builds one ContentManager from the communication, event stream and local storage when
 * constructed, and hands out that same instance from provideContent on every call.
 */
package com.fenterex.di;

import com.fenterex.events.EventStream;

import kik.core.content.ContentManager;
import kik.core.interfaces.ICommunication;
import kik.core.interfaces.LocalStorage;

public class ContentModule
{
    private final ContentManager content;

    public ContentModule(final ICommunication communication, final EventStream<Object> eventStream, final LocalStorage localStorage)
    {
        content = new ContentManager(communication, eventStream, localStorage);
    }

    final ContentManager provideContent()
    {
        return content;
    }
}
