/*
 * Holds one data-binding field ID constant, _all, equal to 0.
 */
package melvevik.julienkessels.com.melvevik;

public class BR {
  public static final int _all = 0;
}
