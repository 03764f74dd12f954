/*
 * Declares three shared UserState values named primary, secondary and tertiary.
 */
package app.profile;


public final class Variant extends UserState {
   public static final Variant primary = new Variant();
   public static final Variant secondary = new Variant();
   public static final Variant tertiary = new Variant();
}
