/*
 * Abstract base that keeps one LocalDate, set at construction, for subclasses.
 */
package datetime;

import java.time.LocalDate;

public abstract class LocalDateHolder {

  public final LocalDate localDate;

  public LocalDateHolder(LocalDate date) {
    this.localDate = date;
  }
}
