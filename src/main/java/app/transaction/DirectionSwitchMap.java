/*
 * Builds a table indexed by MessageDirection ordinal that maps REQUEST to 1 and RESPONSE to 2. A
 * constant missing at runtime leaves its slot at 0 instead of failing class initialization.
 */
package app.transaction;

public abstract class DirectionSwitchMap {
   // Maps MessageDirection ordinals to when-branch indices
   public static final int[] $EnumSwitchMapping$0;

   static {
      int[] mapping = new int[MessageDirection.values().length];
      try {
         mapping[MessageDirection.REQUEST.ordinal()] = 1;
      } catch (NoSuchFieldError ignored) {
      }
      try {
         mapping[MessageDirection.RESPONSE.ordinal()] = 2;
      } catch (NoSuchFieldError ignored) {
      }
      $EnumSwitchMapping$0 = mapping;
   }
}
