/*
 * Implements the logger interface by turning each call into a LogEvent appended to the events
 * queue, with no direct output. Every enabled check returns true, so callers that guard on those
 * checks never skip a call. Each event takes its level from the method called and the marker
 * field's value at that moment. Only debug(Object) records arguments, as a one-element array; the
 * other methods record null.
 */
package app.logging;

import java.io.IOException;
import java.io.Serializable;
import java.util.Queue;

import app.logger.Logger;

import org.slf4j.helpers.d8Rq5;

public final class QueueingLogger implements Logger, Serializable {

    public Queue events;
    public d8Rq5 marker;

    @Override
    public final boolean isTraceEnabled() {
        return true;
    }

    @Override
    public final void debug(String msg, Throwable t) {
        log(LogLevel.DEBUG, null);
    }

    @Override
    public final boolean isDebugEnabled() {
        return true;
    }

    @Override
    public final boolean isInfoEnabled() {
        return true;
    }

    @Override
    public final void debug(String msg) {
        log(LogLevel.DEBUG, null);
    }

    @Override
    public final void warn(Exception e) {
        log(LogLevel.WARN, null);
    }

    @Override
    public final void debug(Object obj) {
        log(LogLevel.DEBUG, new Object[]{obj});
    }

    @Override
    public final boolean isWarnEnabled() {
        return true;
    }

    @Override
    public final void error(String msg, Throwable t) {
        log(LogLevel.ERROR, null);
    }

    @Override
    public final void trace(String msg) {
        log(LogLevel.TRACE, null);
    }

    @Override
    public final void info(String msg) {
        log(LogLevel.INFO, null);
    }

    @Override
    public final void trace(IOException e, String msg) {
        log(LogLevel.TRACE, null);
    }

    @Override
    public final void warn(String msg) {
        log(LogLevel.WARN, null);
    }

    @Override
    public final boolean isErrorEnabled() {
        return true;
    }

    // Records the call as an event in the queue instead of printing it.
    public final void log(LogLevel level, Object[] params) {
        // The events queue must be assigned before the first call, and concurrent callers depend
        // on that queue's own thread-safety, since add is not synchronized here.
        LogEvent event = new LogEvent();
        long timestamp = System.currentTimeMillis();
        event.level = level;
        event.marker = marker;
        String threadName = Thread.currentThread().getName();
        event.arguments = params;
        events.add(event);
    }
}
