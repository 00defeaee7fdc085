package app.returntracking

/** The analytics of the return information page (nothing calls a member yet). */
interface ReturnInfoAnalytics
