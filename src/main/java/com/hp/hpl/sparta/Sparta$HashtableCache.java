package com.hp.hpl.sparta;

import java.util.Hashtable;

/**
 * Cache implementation as a Hashtable.
 */
class Sparta$HashtableCache extends Hashtable {
    /**
     * The private constructor means instances can only be created from within this class.
     */
    private Sparta$HashtableCache() {
        super();
    }
}
