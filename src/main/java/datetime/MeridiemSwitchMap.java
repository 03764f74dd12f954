/*
 * Maps each Meridiem ordinal to a 1-based case number, with AM as 1 and PM as 2. A constant that
 * is absent at runtime leaves its slot 0.
 */
package datetime;

public abstract class MeridiemSwitchMap {

  public static final int[] $EnumSwitchMapping$0;

  static {
    int[] mapping = new int[Meridiem.values().length];
    try {
      mapping[Meridiem.AM.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      mapping[Meridiem.PM.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    $EnumSwitchMapping$0 = mapping;
  }

}
