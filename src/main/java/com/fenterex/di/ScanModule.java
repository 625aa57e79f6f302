/*
 * Builds one ScanManager eagerly from the six collaborators given to its constructor and returns
 * that instance from every provideScan() call. Any exception from the ScanManager constructor
 * aborts module creation.
 */
package com.fenterex.di;

import com.fenterex.events.EventStream;
import com.fenterex.events.Promise;

import kik.core.datatypes.Message;
import kik.core.interfaces.ICommunication;
import kik.core.interfaces.RosterStore;
import kik.core.net.ConnectionConfig;
import kik.core.storage.ProtoStorage;

import lynx.stock.scan.ScanManager;

public class ScanModule
{
	private lynx.stock.scan.ScanManager scanner;
	public ScanModule(ProtoStorage hopper, ConnectionConfig settings, Promise<Object> bootstrap, ICommunication outcome, EventStream<Message> traverser, RosterStore keeper)
	{
		this.scanner = new ScanManager(hopper, settings, bootstrap, outcome, traverser, keeper);
	}

	final ScanManager provideScan()
	{
		return this.scanner;
	}

}
