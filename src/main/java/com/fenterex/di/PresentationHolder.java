/*
 * Empty final class whose instance the presenter and phone verification factories store.
 */
package com.fenterex.di;

public final class PresentationHolder
{
}
