/*
 * Declaration order sets compareTo ranking: WARNING below ERROR, ERROR below HIDDEN.
 */
package ps

enum class Severity {

    WARNING,

    ERROR,

    HIDDEN;
}
