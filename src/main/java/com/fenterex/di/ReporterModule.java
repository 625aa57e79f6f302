/*
 * Keeps a Context and builds a new Reporter from it on each provideReporter() call; nothing here
 * caches the reporter.
 */
package com.fenterex.di;

import android.content.Context;

import com.elrorel.kik.analytics.IReporter;
import com.elrorel.kik.analytics.Reporter;

import javax.inject.Singleton;

public class ReporterModule
{
	private final Context context;
	public ReporterModule(Context context)
	{
		this.context = context;
	}

	@Singleton
	final IReporter provideReporter()
	{
		return new Reporter(this.context);
	}
}
