/*
 * Abstract base that implements android.databinding.DataBindingComponent and declares no members
 * of its own.
 */
package com.fenterex.components;

import android.databinding.DataBindingComponent;

public abstract class DataBindingComponentBase implements DataBindingComponent {

}
