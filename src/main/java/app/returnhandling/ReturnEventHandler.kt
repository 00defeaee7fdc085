package app.returnhandling

/** Handles the return flow's events (nothing calls a member yet). */
interface ReturnEventHandler
