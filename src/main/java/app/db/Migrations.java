/*
 * Gathers Room migrations: two single-step migrations are re-exported as constants, and the full
 * set is produced lazily by SingletonFactory on first access.
 */
package app.db;

import androidx.room.migration.Migration;

import com.telnerix.call.db.DatabaseMigrations;

import app.core.SingletonFactory;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class Migrations {

    public static final Migration migration6To7 = DatabaseMigrations.migration_6_7;
    public static final Migration migration7To8 = DatabaseMigrations.migration_7_8;
    public static final Lazy allMigrations = LazyKt.lazy(new SingletonFactory(12));
}
