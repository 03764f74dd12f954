/*
 * Abstract counter whose static increment reads the count and writes it back plus one.
 */
package app.compat;

public abstract class Counter {

    public static void increment(Counter counter) {
        counter.setCount(counter.getCount() + 1);
    }

    public abstract void setCount(int count);

    public abstract int getCount();

    public abstract Object getValue();
}
