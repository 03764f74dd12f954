/*
 * Gathers permission names from lists of PermissionItem into one static list shared by every
 * caller, keeping each name once as judged by StringResources.contains.
 */
package app.util;

import java.util.ArrayList;
import java.util.Iterator;

import app.limit.ui2.StringResources;
import permission.PermissionItem;

public abstract class NameCollector {

    public static final ArrayList names = new ArrayList();

    // Adds the name of each item once, skipping names already collected.
    public static void collectUnique(ArrayList list) {
        if (!list.isEmpty()) {
            for(Iterator entry = list.iterator(); entry.hasNext(); ) {
                // Each element must be a PermissionItem; any other type throws ClassCastException.
                String name = ((PermissionItem) entry.next()).getPermissionName();
                if (!StringResources.contains(name, names)) {
                    names.add(name);
                }
            }
        }
    }
}
