/*
 * Abstract base holding a LocalDateTime and an int minutes value, both fixed when constructed.
 */
package datetime;

import java.time.LocalDateTime;

public abstract class LocalDateTimeHolder {

  public final LocalDateTime dateTime;

  public final int minutes;

  public LocalDateTimeHolder(LocalDateTime localDateTime, int minutes) {
    this.dateTime = localDateTime;
    this.minutes = minutes;
  }
}
