/*
 * Holds one static int constant, _all, fixed at zero; instances of the class carry no state.
 */
package com.example.pranksound;

public class BR {
  public BR() {
  }

  public static final int _all = 0;
}
