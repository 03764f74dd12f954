/*
 * Supplies a page count as a no-argument function; the count is the size of the given list.
 */
package app.lambdas

/** Kind 3 (the Limits tab's pager): the page count, one page per title in [items]. */
class PageListProvider(private val items: List<*>, private val kind: Int) : () -> Int {
    override fun invoke(): Int = items.size
}
