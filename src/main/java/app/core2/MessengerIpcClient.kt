/*
 * One class carries several unrelated behaviours over two untyped fields, and each constructor
 * fixes which objects sit in them and what kind holds. A binder constructor wraps an IPC endpoint,
 * and two NodeSets track nodes for dispatchNode and removeNode. The other methods build a category
 * tree under a parent node, bind a value into a child Scope, and, through get(), either create a
 * ServiceClient or apply an asset pack session bundle to a SessionRegistry. Each method casts
 * primary and secondary to its own types, so it must be called on an instance built with matching
 * objects.
 */
package app.core2

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.IBinder
import android.os.Messenger
import android.os.RemoteException
import android.util.Log
import assetpacks.AssetPackService
import assetpacks.AssetPackSession
import assetpacks.ChunkInfo
import assetpacks.LockedOperation
import assetpacks.PackState
import assetpacks.SessionRegistry
import assetpacks.SliceInfo
import catalog.CategoryNode
import com.caltetix.android.ui.catalog.data.CategoryItem
import common.InstanceProvider
import common.LazyInstance
import data.Source
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.concurrent.atomic.AtomicInteger
import messaging.MessengerCompat
import app.resources.ResourceStrings
import script.Scope
import services.ContextProvider
import services.ServiceBinder
import services.ServiceClient
import states.StatusChecks
import tasks.SessionCleanup
import app.util2.CoreUtils
import uz.uzum.app.R

class MessengerIpcClient : com.google.android.gms.internal.measurement.b0_2, InstanceProvider, LockedOperation {
    /**
     * What these hold depends on the constructor; every method below casts them without checking
     * kind.
     */
    val primary: Any?
    val secondary: Any?

    // Selects which of the behaviours below this instance provides.
    val kind: Int

    constructor(b: Source, c1: List<*>) {
        kind = 8
        primary = b
        secondary = c1
    }

    /**
     * Generic form. get() needs kind 4 with a ContextProvider and an InstanceProvider yielding a
     * ServiceBinder, and any other kind with a SessionRegistry and a Bundle; b() needs a Scope and
     * a String.
     */
    constructor(primary: Any?, kind: Int, secondary: Any?) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * Two counters, both starting at zero.
     */
    constructor() {
        kind = 6
        primary = AtomicInteger()
        secondary = AtomicInteger()
    }

    constructor(i: Int) {
        kind = 0
        // Both sets start empty; dispatchNode and removeNode rely on this pair.
        primary = NodeSet()
        secondary = NodeSet()
    }

    @Throws(RemoteException::class)
    constructor(binder: IBinder) {
        kind = 2
        // Reading the descriptor can itself raise RemoteException, which the constructor passes
        // on.
        val descriptor = binder.interfaceDescriptor
        // Exactly one of primary or secondary ends up non-null, chosen by which messenger
        // interface the binder reports.
        if ("android.os.IMessenger" == descriptor) {
            primary = Messenger(binder)
            secondary = null
        } else if ("com.google.android.gms.iid.IMessengerCompat" == descriptor) {
            secondary = MessengerCompat(binder)
            primary = null
        } else {
            // A null descriptor becomes the text "null" through Kotlin's Any?.toString, so it is
            // still logged.
            val descriptorText = descriptor.toString()
            Log.w(
                "MessengerIpcClient", if (descriptorText.isNotEmpty()) "Invalid interface descriptor: $descriptorText"
                else String("Invalid interface descriptor: ".toCharArray())
            )
            // Any other interface makes construction fail rather than leave both wrappers null.
            throw RemoteException()
        }
    }

    /**
     * Creates a child of the Scope in primary, binds the measurement under the name held in
     * secondary, and sets that name to true in the child's flags before returning the child.
     */
    override fun b(
        measurement: com.google.android.gms.internal.measurement.o_2
    ): Scope {
        val scope: Scope = (primary as Scope).createChild()
        scope.assign(secondary as String, measurement)
        scope.flags.put(secondary as String, true)
        return scope
    }

    /**
     * Fills parent.children depth-first from the item list. Each level that has items starts with
     * an extra "all items" node that reuses parentId and parent.count. For example, items A and B
     * under a parent titled "Shoes" with id 7 give children [all items, Shoes (7); A; B]. An empty
     * list adds nothing, not even that entry. Needs ResourceStrings in secondary.
     */
    fun buildCategoryTree(
        list: List<CategoryItem>,
        parent: CategoryNode,
        parentId: Long,
        parentTitle: String
    ) {
        for (i in list.indices) {
            val item: CategoryItem = list[i]
            val node: CategoryNode =
                CategoryNode(item.title, item.id, item.image, item.count)
            // This is the parent's own children list, so additions change the parent in place.
            val list2: ArrayList<CategoryNode> = parent.children
            if (i == 0) {
                // Entry for "all items" of the parent category, placed before its children.
                val parentNode: CategoryNode = CategoryNode(
                    (secondary as ResourceStrings).getString(R.string.all_category_items) + ", " + parentTitle,
                    parentId,
                    null,
                    parent.count
                )
                parentNode.parent = parent
                list2.add(parentNode)
            }
            node.parent = parent
            list2.add(node)
            // Recursion only happens for items with children, passing the item's id and title as
            // the next parent.
            if (item.children.size > 0) {
                buildCategoryTree(item.children, node, item.id, item.title)
            }
        }
    }

    /**
     * A remote node always goes into primary. A local node goes into secondary only if primary
     * does not already hold it, so a node first seen as remote is never recorded as local.
     */
    fun dispatchNode(node: Node, isRemote: Boolean) {
        if (isRemote) {
            (primary as NodeSet).add(node)
        } else if (!(primary as NodeSet).contains(node)) {
            (secondary as NodeSet).add(node)
        }
    }

    override fun get(): Any? {
        when (kind) {
            4 -> {
                val context = (primary as ContextProvider).module.context as Context?
                CoreUtils.checkProvidesNotNull(context)
                // A new ServiceClient is built on every call, taking a fresh binder from the
                // provider each time.
                return ServiceClient(
                    context,
                    (secondary as InstanceProvider).get() as ServiceBinder
                )
            }

            else -> {
                // Applies a session update from the bundle; false when it carries no session id.
                val registry = primary as SessionRegistry
                val bundle: Bundle = secondary as Bundle
                // getInt yields 0 for a missing key, so an absent id and an explicit 0 are both
                // rejected.
                val sessionId = bundle.getInt("session_id")
                if (sessionId == 0) {
                    return false
                }
                val sessions = registry.sessions
                val sessionKey = sessionId
                // A known session is updated in place; an unknown one is created below from the
                // full set of per-pack keys.
                if (sessions.containsKey(sessionKey)) {
                    val status: AssetPackSession = registry.getSession(sessionId)
                    val packState: PackState = status.packState
                    val newStatus = bundle.getInt(
                        CoreUtils.joinWithColon(
                            "status",
                            packState.name
                        )
                    )
                    val oldStatus = packState.status
                    // For a stale update the stored status is left unchanged, and the service is
                    // told again about the state it already holds.
                    if (StatusChecks.isStaleUpdate(
                            oldStatus,
                            newStatus
                        )
                    ) {
                        // The logged status is the stored one, not the incoming one.
                        SessionRegistry.logger.info(
                            "Found stale update for session %s with status %d.",
                            sessionKey,
                            oldStatus
                        )
                        val currentStatus: Int = packState.status
                        val stalePackName: String = packState.name
                        val provider: LazyInstance = registry.serviceProvider
                        // Only stored statuses 4, 5 and 6 are re-reported, as completed, failed
                        // and canceled; any other stale status is just logged.
                        if (currentStatus == 4) {
                            (provider.value() as AssetPackService).notifySessionCompleted(sessionId, stalePackName)
                        } else if (currentStatus == 5) {
                            (provider.value() as AssetPackService).notifySessionFailed(sessionId)
                        } else if (currentStatus == 6) {
                            (provider.value() as AssetPackService).notifyPacksCanceled(Arrays.asList(stalePackName))
                        }
                    } else {
                        val status2: Int = newStatus
                        // The new status is stored before deciding whether the session has ended.
                        packState.status = status2
                        // Statuses 4, 5 and 6 end the session. A cleanup task is handed to the
                        // registry and the listener gets the pack name; chunk availability is not
                        // touched.
                        if (status2 == 5 || status2 == 6 || status2 == 4) {
                            registry.execute(SessionCleanup(registry, sessionId))
                            val listener = registry.packStateListener
                            val finishedPack: String = packState.name
                            listener.onSessionEnded(finishedPack)
                        } else {
                            // For other statuses, each slice's chunk availability is refreshed
                            // from its intent list. Intent j marks chunk j available when the
                            // intent and its data are both non-null. Chunks are only ever set to
                            // available here, never cleared.
                            val sliceIterator = packState.slices.iterator()
                            while (sliceIterator.hasNext()) {
                                val slice = sliceIterator.next()
                                val list: ArrayList<Intent?>? =
                                    bundle.getParcelableArrayList<Intent>(
                                        CoreUtils.joinWithColonThree(
                                            "chunk_intents",
                                            packState.name,
                                            slice.id
                                        )
                                    )
                                if (list != null) {
                                    var j = 0
                                    while (j < list.size) {
                                        if (list[j] != null && (list[j]
                                                ?.data != null)
                                        ) {
                                            slice.chunks[j].available = true
                                        }
                                        j++
                                    }
                                }
                            }
                        }
                    }
                    return true
                }
                // New session: pack metadata is read under keys built from the pack name, and
                // slice data under keys built from the pack name and slice id.
                val packName = SessionRegistry.packNameOf(bundle)
                val packVersion: Long =
                    bundle.getLong(
                        CoreUtils.joinWithColon(
                            "pack_version",
                            packName
                        )
                    )
                val versionTag: String? = bundle.getString(
                    CoreUtils.joinWithColon(
                        "pack_version_tag",
                        packName
                    ), ""
                )
                val packStatus = bundle.getInt(
                    CoreUtils.joinWithColon(
                        "status",
                        packName
                    )
                )
                val totalBytes =
                    bundle.getLong(
                        CoreUtils.joinWithColon(
                            "total_bytes_to_download",
                            packName
                        )
                    )
                val sliceIds =
                    bundle.getStringArrayList(
                        CoreUtils.joinWithColon(
                            "slice_ids",
                            packName
                        )
                    )
                val slices = ArrayList<SliceInfo>()
                // With no slice id list the pack is stored with no slices.
                val sliceIdIterator = if (sliceIds != null) sliceIds.iterator()
                else Collections.emptyList<Any?>().iterator()
                while (sliceIdIterator.hasNext()) {
                    val sliceId = sliceIdIterator.next() as String
                    val chunkIntents: ArrayList<Intent?>? =
                        bundle.getParcelableArrayList<Intent>(
                            CoreUtils.joinWithColonThree(
                                "chunk_intents",
                                packName,
                                sliceId
                            )
                        )
                    val chunks = ArrayList<ChunkInfo>()
                    val intentIterator = if (chunkIntents != null) chunkIntents.iterator()
                    else Collections.emptyList<Intent?>().iterator()
                    while (intentIterator.hasNext()) {
                        // Here a chunk counts as available whenever its intent is non-null,
                        // without the data check used when updating an existing session.
                        chunks.add(ChunkInfo(intentIterator.next() != null))
                    }
                    val hash = bundle.getString(
                        CoreUtils.joinWithColonThree(
                            "uncompressed_hash_sha256", packName, sliceId
                        )
                    )
                    val size = bundle.getLong(
                        CoreUtils.joinWithColonThree(
                            "uncompressed_size",
                            packName,
                            sliceId
                        )
                    )
                    val patchFormat = bundle.getInt(
                        CoreUtils.joinWithColonThree(
                            "patch_format",
                            packName,
                            sliceId
                        ), 0
                    )
                    // A patched slice carries no compression format.
                    val slice: SliceInfo
                    // The compression format is read only when patch_format is absent or 0. For
                    // example, patch format 2 gives SliceInfo(id, hash, size, chunks, 0, 2).
                    if (patchFormat != 0) {
                        slice = SliceInfo(sliceId, hash, size, chunks, 0, patchFormat)
                    } else {
                        val compressionFormat = bundle.getInt(
                            CoreUtils.joinWithColonThree(
                                "compression_format",
                                packName,
                                sliceId
                            ), 0
                        )
                        slice = SliceInfo(sliceId, hash, size, chunks, compressionFormat, 0)
                    }
                    slices.add(slice)
                }
                // The session is stored under its id; a missing app_version_code reads as 0. The
                // creation path, like the update path, returns true.
                sessions[sessionKey] =
                    AssetPackSession(
                        sessionId,
                        bundle.getInt("app_version_code"),
                        PackState(packName, packVersion, packStatus, totalBytes, slices, versionTag)
                    )
                return true
            }
        }
    }

    /**
     * Drops the node from both the remote and local sets.
     */
    fun removeNode(node: Node) {
        (primary as NodeSet).remove(node)
        (secondary as NodeSet).remove(node)
    }
}
