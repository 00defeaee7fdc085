/*
 * Contract for contributing names and declarations to a scope lookup, with a ContextReceiver
 * required in context for every method. The add methods append matches for a name into a
 * collection owned by the caller and return nothing. The get methods return a list of names for
 * the owner. Functions and properties are keyed by a ScopeOwner, nested classes by a ClassLike.
 */
package app.resolution.scope

import classes.ClassLike
import naming.Name
import owners.ScopeOwner
import results.ResultCollector
import util3.ContextReceiver

interface ScopeContributor {

    context(contextReceiver: ContextReceiver)
    fun addClassifierNames(
        thisDescriptor: ScopeOwner,
        result: ArrayList<Name>
    )

    context(contextReceiver: ContextReceiver)
    fun addFunctionsByName(
        thisDescriptor: ScopeOwner,
        name: Name,
        result: ArrayList<Any>
    )

    context(contextReceiver: ContextReceiver)
    fun getFunctionNames(thisDescriptor: ScopeOwner): ArrayList<Name>

    context(contextReceiver: ContextReceiver)
    fun addPropertiesByName(
        thisDescriptor: ScopeOwner,
        name: Name,
        result: ResultCollector
    )

    context(contextReceiver: ContextReceiver)
    fun getPropertyNames(thisDescriptor: ScopeOwner): ArrayList<Name>

    context(contextReceiver: ContextReceiver)
    fun addNestedClasses(
        thisDescriptor: ClassLike,
        name: Name,
        result: ArrayList<Any>
    )

    context(contextReceiver: ContextReceiver)
    fun getNestedClassNames(thisDescriptor: ClassLike): ArrayList<Name>


    companion object {

        // One shared CompositeScopeContributor, created when the companion is first used.
        val DEFAULT = CompositeScopeContributor()
    }
}
