package core

/**
 * The instance app.di6's module registers; no caller reads a member of it yet.
 */
class OpCoreImpl
