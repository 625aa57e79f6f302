/*
 * Keeps one Context and creates a new helper from it on every call to each provider method: an
 * AttributionIdProvider as CoreUtil, a BooleanStateImpl as BooleanState and a ContextUtilityImpl
 * as ContextUtility. The three helpers share only that Context.
 */
package com.fenterex.di;

import android.content.Context;

import com.fenterex.util.AttributionIdProvider;
import com.fenterex.util.BooleanStateImpl;
import com.fenterex.util.ContextUtility;
import com.fenterex.util.ContextUtilityImpl;

import kik.core.interfaces.BooleanState;
import kik.core.util.CoreUtil;

public class UtilityModule
{
	
	private final Context context;
	public UtilityModule(Context context)
	{
		this.context = context;
	}
	
	final CoreUtil provideCoreUtil()
	{
		return new AttributionIdProvider(this.context);
	}
	
	final BooleanState provideUtilInterface()
	{
		return new BooleanStateImpl(this.context);
	}
	
	final ContextUtility provideContextUtility()
	{
		return new ContextUtilityImpl(this.context);
	}
	

}
