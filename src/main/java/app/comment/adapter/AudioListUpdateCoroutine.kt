/*
 * Replaces items in the adapter's list with entities from PreferenceFlows.entityFlow, matched by
 * id, until the subscription ends.
 */
package app.comment.adapter

import app.deeplink.PreferenceFlows

class AudioListUpdateCoroutine(
    private val adapter: AudioSliderAdapter
) {
    suspend fun run() {
        val deepLinkFlow = PreferenceFlows.entityFlow
        for (entity in deepLinkFlow.openSubscription()) {
            val index =
                adapter.differ.currentList.indexOfFirst { it.id == entity.id }
            if (index != -1) {
                // A new list is submitted because the differ ignores a resubmitted identical
                // instance.
                val clList = adapter.differ.currentList.toMutableList()
                clList[index] = entity
                adapter.differ.submitList(clList.toList())
            }
        }
    }
}
