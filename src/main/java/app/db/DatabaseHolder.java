/*
 * Exposes one process-wide AppDatabase, built by SingletonFactory through a Kotlin lazy holder
 * only when first requested.
 */
package app.db;

import com.telnerix.call.db.AppDatabase;

import app.core.SingletonFactory;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class DatabaseHolder {

    public static final Lazy instance = LazyKt.lazy(new SingletonFactory(11));

    public static final AppDatabase getDatabase() {
        return (AppDatabase) instance.getValue();
    }
}
