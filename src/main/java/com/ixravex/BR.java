/*
 * Integer ids for two names: _all is zero and viewModel is one.
 */
package com.ixravex;

public class BR {
  public static final int _all = 0;

  public static final int viewModel = 1;
}
