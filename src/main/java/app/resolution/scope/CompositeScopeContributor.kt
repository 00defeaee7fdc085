/*
 * Combines several ScopeContributor implementations behind one. The add methods hand the caller's
 * result collection to each contributor in list order, so entries accumulate in place and earlier
 * contributors' entries come first. The get methods instead build a new ArrayList by concatenating
 * each contributor's returned list in order, keeping duplicates. ScopeContributor.DEFAULT is an
 * instance of this class.
 */
package app.resolution.scope

import classes.ClassLike
import naming.Name
import owners.ScopeOwner
import results.ResultCollector
import util3.ContextReceiver

// Forwards every call to each of its contributors in turn.
class CompositeScopeContributor : ScopeContributor {
    /**
     * Fixed at construction, and its order is the order of the results. While it is empty, add
     * calls leave result unchanged and get calls return a new empty list.
     */
    private val contributors: List<ScopeContributor> = emptyList()

    context(contextReceiver: ContextReceiver)
    override fun addClassifierNames(
        thisDescriptor: ScopeOwner,
        result: ArrayList<Name>
    ) {
        contributors.forEach {
            it.addClassifierNames(thisDescriptor = thisDescriptor, result = result)
        }
    }

    context(contextReceiver: ContextReceiver)
    /**
     * The surrounding ContextReceiver is passed implicitly to each contributor's call through the
     * context parameter.
     */
    override fun addFunctionsByName(
        thisDescriptor: ScopeOwner,
        name: Name,
        result: ArrayList<Any>
    ) {
        contributors.forEach {
            it.addFunctionsByName(thisDescriptor = thisDescriptor, name = name, result = result)
        }
    }

    context(contextReceiver: ContextReceiver)
    /**
     * For contributors returning [f, g] and [g], the result is [f, g, g]; duplicates are not
     * removed.
     */
    override fun getFunctionNames(thisDescriptor: ScopeOwner): ArrayList<Name> {
        return contributors
            .flatMapTo(ArrayList()) { contributor -> contributor.getFunctionNames(thisDescriptor = thisDescriptor) }
    }

    context(contextReceiver: ContextReceiver)
    override fun addPropertiesByName(
        thisDescriptor: ScopeOwner,
        name: Name,
        result: ResultCollector
    ) {
        contributors.forEach {
            it.addPropertiesByName(thisDescriptor = thisDescriptor, name = name, result = result)
        }
    }

    context(contextReceiver: ContextReceiver)
    override fun getPropertyNames(thisDescriptor: ScopeOwner): ArrayList<Name> {
        return contributors
            .flatMapTo(ArrayList()) { contributor -> contributor.getPropertyNames(thisDescriptor = thisDescriptor) }
    }

    context(contextReceiver: ContextReceiver)
    override fun addNestedClasses(
        thisDescriptor: ClassLike,
        name: Name,
        result: ArrayList<Any>
    ) {
        contributors.forEach {
            it.addNestedClasses(thisDescriptor = thisDescriptor, name = name, result = result)
        }
    }

    context(contextReceiver: ContextReceiver)
    override fun getNestedClassNames(thisDescriptor: ClassLike): ArrayList<Name> {
        return contributors
            .flatMapTo(ArrayList()) { contributor -> contributor.getNestedClassNames(thisDescriptor = thisDescriptor) }
    }
}
