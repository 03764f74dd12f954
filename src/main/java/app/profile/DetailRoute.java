/*
 * Exposes a shared DetailRoute instance as a concrete Route subtype.
 */
package app.profile;

public final class DetailRoute extends Route {
   public static final DetailRoute INSTANCE = new DetailRoute();
}
