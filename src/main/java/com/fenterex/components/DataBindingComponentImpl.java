/*
 * Builds a DataBindingComponentBase through a builder that has no settings; each create().build()
 * chain returns a new instance.
 */
package com.fenterex.components;

public final class DataBindingComponentImpl extends DataBindingComponentBase {

  private DataBindingComponentImpl(DataBindingComponentImpl.Builder builder) {
    // This check runs only when assertions are enabled, for example with -ea.
    assert builder != null;
  }

  public static DataBindingComponentImpl.Builder create() {
    return new DataBindingComponentImpl.Builder();
  }

  public static final class Builder {
    private Builder() {
    }

    public DataBindingComponentBase build() {
      return new DataBindingComponentImpl(this);
    }
  }

}
