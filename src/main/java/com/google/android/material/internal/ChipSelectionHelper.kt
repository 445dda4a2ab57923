/*
 * Keeps two kinds of selection state, and the constructor used decides which kind: it sets what
 * holder, selectedIds and owner hold. After the no-argument constructor, holder maps ids to chips
 * and selectedIds is a set of checked ids, which check, uncheck, getCheckedId and
 * collectCheckedIds work on. After the DivHostView constructor, selectedIds is a list of state
 * paths: updateStates queues them with a DataState in holder, and flushState applies them to the
 * view and resets. The Context constructor stores its arguments as given, and any method whose
 * casts do not match the stored types throws ClassCastException.
 */
package com.google.android.material.internal

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.OpenHelperCallback
import chipgroup.CheckedStateHandler
import core.TemporaryStates
import divdata.DataState
import divpath.StatePath
import divview.DivHostView
import java.io.Serializable
import java.util.Collections
import statecache.StateCache
import sync.SyncLock

class ChipSelectionHelper {

    /**
     * Chip map, Context, or the pending DataState, which updateStates sets and flushState clears
     * to null.
     */
    @JvmField
    var holder: Any? = null

    /**
     * Set of checked chip ids, the name string, or the list of pending StatePath values, depending
     * on the constructor.
     */
    @JvmField
    val selectedIds: Serializable

    /**
     * Read as a CheckedStateHandler by updateChipGroup and as a DivHostView by flushState and
     * updateStates.
     */
    @JvmField
    var owner: Any? = null

    /**
     * When false, getCheckedId always returns -1, and updateStates flushes at once instead of
     * leaving state pending.
     */
    @JvmField
    var singleSelection = false

    /**
     * Passed to switchToState as isUserInput; it starts true and stays true only while every
     * updateStates call since the last reset passed persist = true.
     */
    @JvmField
    var dirty = false

    constructor() {
        this.holder = HashMap<Any?, Any?>()
        this.selectedIds = HashSet<Int>()
    }

    constructor(context: Context, name: String, callback: OpenHelperCallback, singleSelection: Boolean, dirty: Boolean) {
        this.holder = context
        this.selectedIds = name as Serializable
        this.owner = callback
        this.singleSelection = singleSelection
        this.dirty = dirty
    }

    constructor(owner: DivHostView) {
        this.owner = owner
        this.dirty = true
        this.selectedIds = ArrayList<Any?>()
    }

    /**
     * Returns false if the id is already checked; otherwise adds it, checks the chip if needed and
     * returns true, since adding an absent id to the set succeeds.
     */
    fun check(chip: CheckableView): Boolean {
        val id = chip.getId()
        val currentCheckedIds = selectedIds as HashSet<Int>
        if(currentCheckedIds.contains(id)) return false

        // In single-selection mode this finds the previously checked chip; otherwise getCheckedId
        // gives -1, so nothing is found unless a chip is stored under -1.
        val previousCheckedChip = (holder as HashMap<Any?, Any?>).get(getCheckedId()) as CheckableView?
        if(previousCheckedChip != null) {
            // Passes false so the keep-one guard in uncheck cannot refuse the swap.
            uncheck(previousCheckedChip, false)
        }

        val shouldDelegateToChipGroup = currentCheckedIds.add(id)

        if(!chip.isChecked()) {
            chip.setChecked(true)
        }
        return shouldDelegateToChipGroup
    }

    /**
     * Returns the checked ids in child layout order, dropping ids with no matching CheckableView
     * child; e.g. set {3, 7} with children 7, 5, 3 gives [7, 3].
     */
    fun collectCheckedIds(group: ViewGroup): ArrayList<Int> {
        var pendingCheckedIds = HashSet(selectedIds as HashSet<Int>)
        val checkedIds = ArrayList<Int>()
        var i = 0
        val count = group.getChildCount()
        while(i < count) {
            val child = group.getChildAt(i)
            if(child is CheckableView && pendingCheckedIds.contains(child.getId())) {
                checkedIds.add(child.getId())
            }
            i++
        }
        return checkedIds
    }

    /**
     * With more than one id in the set, which one comes back depends on HashSet iteration order.
     */
    fun getCheckedId(): Int {
        val checkedIds = selectedIds as HashSet<Int>
        if(singleSelection && !checkedIds.isEmpty()) {
            return checkedIds.iterator().next()
        }

        return -1
    }

    /**
     * Does nothing without an owner; notifies the listener's group only when that group is in
     * single-selection mode.
     */
    fun updateChipGroup() {
        val owner = owner as CheckedStateHandler?
        if(owner == null) return

        val checkedIds = HashSet(selectedIds as HashSet<Int>)
        val group = owner.chipGroup
        val onCheckedChangeListener = group.checkedStateListener
        if(onCheckedChangeListener != null) {
            group.selectionHelper.collectCheckedIds(group)

            val target = (onCheckedChangeListener as CheckedStateHandler).chipGroup
            if(target.selectionHelper.singleSelection) {
                onCheckedChangeListener.listener.onCheckedChanged(target, target.getCheckedChipId())
            }
        }
    }

    /**
     * Returns without resetting when nothing is pending; otherwise applies the state and then
     * clears holder, dirty and the path list.
     */
    fun flushState() {
        val stateValue = holder as DataState?
        if(stateValue == null) {
            return
        }
        val view = owner as DivHostView
        // A different state id means a full switch, done under the view's stateLock; an equal id
        // with children only switches the queued paths.
        if(stateValue.stateId != view.stateId) {
            val stateId = stateValue.stateId
            val isUserInput = dirty
            synchronized(view.stateLock) {
                // -1 stands for no state to switch to
                if(stateId != -1L) {
                    view.bindOnAttachRunnable?.target = null
                    view.switchToState(stateId, isUserInput)
                }
            }
        } else if(view.getChildCount() > 0) {
            val stateSwitcher = view.viewComponent.getStateSwitcher()
            // The switcher gets an unmodifiable copy, so clearing the list below does not change
            // what it received.
            val path = (selectedIds as ArrayList<StatePath>).let { (if(it is MutableList<*>) Collections.unmodifiableList(ArrayList(it)) else it) }
            stateSwitcher.switchStates(stateValue, path, view.expressionResolver)
        }

        holder = null
        dirty = true
        (selectedIds as ArrayList<*>).clear()
    }

    /**
     * A different pending state discards the paths queued for the old one first; the same state
     * keeps them and appends. For example, dirty true and persist false leaves dirty false, so the
     * next flush passes isUserInput false.
     */
    fun updateStates(state: DataState, path: StatePath, persist: Boolean) {
        val list = listOf(path)
        val currentStateValue = holder as DataState?
        if(currentStateValue != null && state != currentStateValue) {
            holder = null
            dirty = true
            (selectedIds as ArrayList<*>).clear()
        }

        holder = state
        dirty = dirty && persist

        (selectedIds as ArrayList<StatePath>).addAll(list)
        for(statePath in list) {
            val hostView = owner as DivHostView
            val stateManager = hostView.div2Component.getStateManager()
            val divId = hostView.divTag.id
            val variableName = statePath.getPathKey()
            // Uses the second value of the last state pair; an empty state list or a null path key
            // skips caching.
            val variableValueString = if(statePath.states.isEmpty()) null else statePath.states.last().second
            if(variableName != null && variableValueString != null) {
                synchronized(stateManager.lock as SyncLock) {
                    (stateManager.stateCache as StateCache).putState(divId, variableName, variableValueString)
                    // Non-persisted values are also recorded in the temporary states under the
                    // (divId, key) pair.
                    if(!persist) {
                        ((stateManager.temporaryStates as TemporaryStates).states as MutableMap<Pair<String, String>, String>).put(Pair(divId, variableName), variableValueString)
                    }
                }
            }
        }

        // In single-selection mode the state stays pending until flushState is called.
        if(!singleSelection) {
            flushState()
        }
    }

    /**
     * Returns false if the id is not checked. With keepAtLeastOneChipChecked, removing the last id
     * is refused: for the set {4}, uncheck(4, true) re-checks the chip and returns false.
     */
    fun uncheck(chip: CheckableView, keepAtLeastOneChipChecked: Boolean): Boolean {
        val id = chip.getId()
        val currentCheckedIds = selectedIds as HashSet<Int>
        if(!currentCheckedIds.contains(id)) return false

        if(keepAtLeastOneChipChecked && currentCheckedIds.size == 1 && currentCheckedIds.contains(id)) {
            chip.setChecked(true)
            return false
        }

        // Returns true here because the id is known to be present.
        val shouldDelegateToChipGroup = currentCheckedIds.remove(id)
        if(chip.isChecked()) {
            chip.setChecked(false)
        }

        return shouldDelegateToChipGroup
    }
}
