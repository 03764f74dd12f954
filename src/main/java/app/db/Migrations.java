package app.db;

import com.telnerix.call.db.DatabaseMigrations$MIGRATION_10_11$1;
import com.telnerix.call.db.DatabaseMigrations$MIGRATION_11_12$1;
import com.telnerix.call.db.DatabaseMigrations$MIGRATION_8_9$1;
import com.telnerix.call.db.DatabaseMigrations$MIGRATION_9_10$1;
import com.telnerix.call.db.DatabaseMigrations$migration_6_7$1;
import com.telnerix.call.db.DatabaseMigrations$migration_7_8$1;

import app.core.SingletonFactory;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class Migrations {

    /**
     * These are created eagerly when the class initializes, each as one shared instance.
     */
    public static final DatabaseMigrations$migration_6_7$1 migration6To7 = new DatabaseMigrations$migration_6_7$1();
    public static final DatabaseMigrations$migration_7_8$1 migration7To8 = new DatabaseMigrations$migration_7_8$1();
    public static final DatabaseMigrations$MIGRATION_8_9$1 migration8To9 = new DatabaseMigrations$MIGRATION_8_9$1();
    public static final DatabaseMigrations$MIGRATION_9_10$1 migration9To10 = new DatabaseMigrations$MIGRATION_9_10$1();
    public static final DatabaseMigrations$MIGRATION_10_11$1 migration10To11 = new DatabaseMigrations$MIGRATION_10_11$1();
    public static final DatabaseMigrations$MIGRATION_11_12$1 migration11To12 = new DatabaseMigrations$MIGRATION_11_12$1();
    /**
     * Unlike the fields above, built only on first getValue by SingletonFactory(12), then reused.
     */
    public static final Lazy allMigrations = LazyKt.lazy(new SingletonFactory(12));
}
