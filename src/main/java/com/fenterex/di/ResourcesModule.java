/*
 * Holds the Resources given at construction and returns that same object from provideResources().
 */
package com.fenterex.di;

import android.content.res.Resources;

public class ResourcesModule
{
	private final Resources resources;
	
	public ResourcesModule(Resources resources)
	{
		this.resources = resources;
	}
	
	final Resources provideResources()
	{
		return this.resources;
	}
}
