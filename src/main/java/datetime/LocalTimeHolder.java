/*
 * Abstract base that keeps one LocalTime, set at construction, for subclasses.
 */
package datetime;

import java.time.LocalTime;

public abstract class LocalTimeHolder {

  public final LocalTime time;

  public LocalTimeHolder(LocalTime localTime) {
    this.time = localTime;
  }
}
