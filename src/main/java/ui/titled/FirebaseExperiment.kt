package ui.titled

/**
 * A remote-config experiment, known by its key name; implementations are found through
 * ServiceLoader (META-INF/services/ui.titled.FirebaseExperiment).
 */
interface FirebaseExperiment : Titled
