/*
 * Exposes a shared HomeRoute instance as a concrete Route subtype.
 */
package app.profile;

public final class HomeRoute extends Route {
   public static final HomeRoute INSTANCE = new HomeRoute();
}
