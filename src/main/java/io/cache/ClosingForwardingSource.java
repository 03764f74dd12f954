/*
 * Wraps a cache read source so that closing it also closes the snapshot's resource, before the
 * delegate source is closed.
 */
package io.cache;

import java.io.IOException;

import okio.ForwardingSource;
import okio.Source;

public final class ClosingForwardingSource extends ForwardingSource {

    public final CacheSnapshot holder;

    public ClosingForwardingSource(Source source, CacheSnapshot holder) {
        super(source);
        this.holder = holder;
    }

    @Override
    public final void close() throws IOException {
        this.holder.resource.close();
        super.close();
    }
}
