package app.util;

import java.util.ArrayList;
import java.util.Random;

public abstract class IdGenerator {

    public static final Random random = new Random();
    public static final ArrayList usedIds = new ArrayList();

    // Picks a random id below intValue that was not handed out before and is not 1025.
    public static synchronized int nextUniqueId(int intValue) {
        int offset;
        // Range is [offset, intValue): 30000 gives 20000..29999, 1000 gives 500..999.
        if (intValue > 20000) {
            offset = intValue - 10000;
        } else {
            offset = intValue / 2;
        }
        // Retries until a free id turns up; once the whole range is used this never returns.
        while (true) {
            int id = random.nextInt(intValue - offset) + offset;
            if (id != 1025 && !usedIds.contains(id)) {
                usedIds.add(id);
                return id;
            }
        }
    }
}
