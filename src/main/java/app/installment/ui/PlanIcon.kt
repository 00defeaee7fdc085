package app.installment.ui

import uz.uzum.app.R

/**
 * The numbered icons of the installment plan's steps, in step order (step 1 is the first entry).
 */
internal enum class PlanIcon(val resourceId: Int) {
    STEP_1(R.drawable.installment_plan_step_1),
    STEP_2(R.drawable.installment_plan_step_2),
    STEP_3(R.drawable.installment_plan_step_3),
    STEP_4(R.drawable.installment_plan_step_4),
}
