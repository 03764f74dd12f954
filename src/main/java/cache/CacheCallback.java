/*
 * Wraps a map as a one-argument function whose action depends on kind: kind 0 applies the map to a
 * RequestBuilder argument, and any other kind passes the map and a CachedResponseData argument to
 * UnlimitedStorage.a9fZx.
 */
package cache;

import io.ktor.client.plugins.cache.storage.CachedResponseData;
import io.ktor.client.plugins.cache.storage.UnlimitedStorage;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import request.RequestBuilder;

public final class CacheCallback implements Function1{
  // Selects which of the two callbacks this instance performs
  public final int kind;
  public final Map map;

  public CacheCallback(Map map, int kind) {
    this.kind = kind;
    this.map = map;
  }

  @Override
  public final Object invoke(Object argument) {
    // Kind 0 returns Unit, while other kinds return whatever a9fZx yields, so callers of non-zero
    // kinds must expect a value.
    switch (kind) {
      case 0:
        RequestBuilder requestBuilder = (RequestBuilder) argument;
        Map map = this.map;
        requestBuilder.applyMap(map);
        return Unit.INSTANCE;
      default:
        Map map2 = this.map;
        CachedResponseData it = (CachedResponseData) argument;
        return UnlimitedStorage.a9fZx(map2, it);
    }
  }
}
