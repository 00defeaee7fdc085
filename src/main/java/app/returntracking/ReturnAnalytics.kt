package app.returntracking

/** The analytics of one product return (nothing calls a member yet). */
interface ReturnAnalytics
