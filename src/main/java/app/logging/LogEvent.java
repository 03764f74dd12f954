/*
 * Plain mutable record of one logged call: its level, marker and arguments.
 */
package app.logging;

import org.slf4j.helpers.d8Rq5;

public final class LogEvent {

    public LogLevel level;
    public d8Rq5 marker;
    public Object[] arguments;
}
