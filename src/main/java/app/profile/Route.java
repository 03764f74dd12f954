/*
 * Declares an empty abstract base type that DetailRoute and HomeRoute extend.
 */
package app.profile;

public abstract class Route {

}
