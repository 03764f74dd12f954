/*
 * Lists four cache strategies: read only, write only, or one of two orders of reading and
 * requesting.
 */
package io.cache;

public enum CacheOperation {

    READ,

    WRITE,

    READ_THEN_REQUEST,

    REQUEST_THEN_READ;
}
