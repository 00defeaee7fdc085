package app.lookup

import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.incremental.components.LookupLocation
import kotlin.reflect.jvm.internal.impl.incremental.components.LookupTracker

fun LookupTracker.reportNonDefaultVisibility(
    from: LookupLocation,
    scopeOwner: ClassDescriptor,
    name: Name
) {
    // With DO_NOTHING nothing further runs, so the location of from is never queried.
    if (this == LookupTracker.DO_NOTHING.INSTANCE) return
    from.location
}

fun LookupTracker.reportWithOwnerLocation(
    from: LookupLocation,
    scopeOwner: PackageFragmentDescriptor,
    name: Name
) {
    // The owner and the name are rendered before the level is checked.
    scopeOwner.fqName.asString()
    name.asString()
    if (this == LookupTracker.DO_NOTHING.INSTANCE) return
    from.location
}
