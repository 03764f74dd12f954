/*
 * A suspend function object that returns its three arguments unchanged as a Triple; the stored
 * variant is not read by invoke.
 */
package app.usage

import java.time.LocalDate

internal class UsageRangeLambda(val variant: Int) :
    suspend (Boolean, LocalDate, Boolean) -> Triple<Boolean, LocalDate, Boolean> {
    override suspend operator fun invoke(startFlag: Boolean, endOfDay: LocalDate, endFlag: Boolean): Triple<Boolean,LocalDate, Boolean> {
        return Triple(startFlag,endOfDay, endFlag)
    }
}
