/*
 * Packs a flag and a date into a Pair without changing either.
 */
package app.limit.ui

import java.time.LocalDate

class DateRangeLambda(){
    operator fun invoke(flag: Boolean, date: LocalDate): Pair<Boolean, LocalDate> = Pair(flag, date)
}
