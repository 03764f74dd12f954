/*
 * Creates, on each invoke, a new DAO bound to one AppDatabase_Impl and picked by the integer fixed
 * at construction. The instance serves as a Kotlin Function0, so it can be handed to code that
 * builds objects on demand, such as lazy holders. Nothing is cached here, so every call returns a
 * fresh DAO object.
 */
package app.db;

import com.telnerix.call.db.FocusCategoryDao_Impl;
import com.telnerix.call.db.FocusRecordDao_Impl;
import com.telnerix.call.db.LimitGroupDao_Impl;
import com.telnerix.call.db.TimeSegmentDao_Impl;
import com.telnerix.call.db.TodoCollectionDao_Impl;
import com.telnerix.call.db.TodoTaskDao_Impl;
import com.telnerix.call.db.AppDatabase_Impl;

import kotlin.jvm.functions.Function0;

public final class DaoFactory implements Function0 {

    /**
     * Selector fixed for the instance's lifetime: 0 through 4 pick specific DAOs, and any other
     * value, including negatives, falls to the default branch.
     */
    public final int index;
    public final AppDatabase_Impl database;

    public DaoFactory(AppDatabase_Impl database, int type) {
        index = type;
        this.database = database;
    }

    @Override
    public final Object invoke() {
        int saveIndex = index;
        AppDatabase_Impl db = database;
        switch (saveIndex) {
            case 0:
                int tick = AppDatabase_Impl.defaultFlag;
                return new FocusRecordDao_Impl(db);
            case 1:
                int tick2 = AppDatabase_Impl.defaultFlag;
                return new FocusCategoryDao_Impl(db);
            case 2:
                int tick3 = AppDatabase_Impl.defaultFlag;
                return new TimeSegmentDao_Impl(db);
            case 3:
                int tick4 = AppDatabase_Impl.defaultFlag;
                return new LimitGroupDao_Impl(db);
            case 4:
                int tick5 = AppDatabase_Impl.defaultFlag;
                return new TodoCollectionDao_Impl(db);
            default:
                int tick6 = AppDatabase_Impl.defaultFlag;
                return new TodoTaskDao_Impl(db);
        }
    }
}
