package orderpayment

import ru.mivevik.feature.payment.methods.data.model.response.PeriodOption

/**
 * Comparator for period options sorted by status.
 */
class PeriodOptionComparator : Comparator<PeriodOption> {
    /**
     * Ascending by status; compareValues puts a null status first.
     */
    override fun compare(o1: PeriodOption, o2: PeriodOption): Int =
        compareValues(o1.status, o2.status)
}
