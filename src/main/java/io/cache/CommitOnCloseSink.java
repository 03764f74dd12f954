/*
 * Wraps a cache write sink so that closing it commits the entry once. The done flag is checked and
 * set while holding the CacheEntry lock, so a second close returns early.
 */
package io.cache;

import java.io.IOException;

import okio.ForwardingSink;
import okio.Sink;

public final class CommitOnCloseSink extends ForwardingSink {

    public final CacheEntry cache;

    public final CacheEditor entry;

    public CommitOnCloseSink(CacheEntry cache, CacheEditor entry, Sink sink) {
        super(sink);
        this.cache = cache;
        this.entry = entry;
    }

    @Override
    public final void close() throws IOException {
        CacheEntry cacheEntry = this.cache;
        CacheEditor cacheEditor = this.entry;
        synchronized (cacheEntry) {
            if (cacheEditor.done) return;
            cacheEditor.done = true;
        }
        // The delegate sink is closed before commit, so all written bytes are flushed before the
        // entry is committed.
        super.close();
        cacheEditor.cacheEntry.commit();
    }
}
