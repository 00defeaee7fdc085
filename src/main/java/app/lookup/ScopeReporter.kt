package app.lookup

import naming.Name
import owners.ClassScopeOwner
import owners.ScopeOwner
import tracking.Located
import tracking.ReportLevel

fun ReportLevel.reportNonDefaultVisibility(
    from: Located,
    scopeOwner: ScopeOwner,
    name: Name
) {
    // With IGNORE nothing further runs, so the location of from is never queried.
    if (this == ReportLevel.IGNORE) return
    from.getLocation()
}

fun ReportLevel.reportWithOwnerLocation(
    from: Located,
    scopeOwner: ClassScopeOwner,
    name: Name
) {
    // The owner and the name are rendered before the level is checked.
    scopeOwner.ownerName().asString()
    name.asString()
    if (this == ReportLevel.IGNORE) return
    from.getLocation()
}
