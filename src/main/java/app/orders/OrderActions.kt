package app.orders

/** The actions on the order a return is made for (resolved with the order as its definition parameter; nothing calls a member). */
interface OrderActions
