/*
 * Builds one CommunicationUtil eagerly from the application and communication objects and hands
 * out that same instance.
 */
package com.fenterex.di;

import kik.core.interfaces.ICommunication;

import lynx.stock.chat.KikApplication;
import lynx.stock.util.CommunicationUtil;

public class UtilModule
{
    private CommunicationUtil service;

    public UtilModule(
            KikApplication instance,
            ICommunication communication)
    {
        service = new CommunicationUtil(instance, communication);
    }

    /**
     * Package-private; read by UtilFactory.
     */
    final CommunicationUtil getService()
    {
        return service;
    }
}
