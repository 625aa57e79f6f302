/*
 * Empty marker object that the presentation factories store.
 */
package com.fenterex.factory.presentation;

public final class PresentationModule
{
}
