/*
 * Builds power and logarithm tables once, so that multiply and inverse reduce to table lookups
 * while add stays plain modular addition.
 */
package app.galois;

import app.compat.ActivityRetainedComponentBuilderImpl;

// Arithmetic in the prime field GF(929), with 3 as generator.
public final class GaloisField929 {

  public static final GaloisField929 instance = new GaloisField929();
  public final int[] expTable;
  public final int[] logTable;
  public final ActivityRetainedComponentBuilderImpl zeroPoly;
  public final ActivityRetainedComponentBuilderImpl onePoly;

  public GaloisField929() {
    expTable = new int[929];
    logTable = new int[929];
    int x = 1;
    for (int i = 0; i < 929; i++) {
      expTable[i] = x;
      x = x * 3 % 929;
    }
    // Stops at 928 because expTable[928] wraps back to 1 and would overwrite logTable[1];
    // logTable[0] is never set, since zero has no logarithm.
    for (int i = 0; i < 928; i++) {
      logTable[expTable[i]] = i;
    }
    zeroPoly = new ActivityRetainedComponentBuilderImpl(this, new int[]{0});
    onePoly = new ActivityRetainedComponentBuilderImpl(this, new int[]{1});
  }

  public final int inverse(int a) {
    if (a == 0) {
      throw new ArithmeticException();
    }
    // Example: inverse(3) reads expTable[927], which is 310, and 3 × 310 = 930 ≡ 1.
    return expTable[928 - logTable[a]];
  }

  public final int add(int a, int b) {
    return (a + b) % 929;
  }

  public final int multiply(int a, int b) {
    if (a == 0 || b == 0) {
      return 0;
    }
    return expTable[(logTable[a] + logTable[b]) % (929 - 1)];
  }
}
