/*
 * Suspends over a subscription to entity updates and swaps each matching card into the adapter's
 * list by id, pushing a fresh copy.
 */
package app.home.adapter

import app.deeplink.PreferenceFlows

class CardUpdateCollector(private val adapter: CardListAdapter) {

    suspend fun collect() {
        for (entity in PreferenceFlows.entityFlow.openSubscription()) {
            val index = adapter.differ.currentList
                .indexOfFirst { it.id == entity.id }

            // Updates whose id is not in the list are dropped.
            if (index != -1) {
                val newList = adapter.differ.currentList.toMutableList()
                newList[index] = entity

                adapter.updateList(newList.toList())
            }
        }
    }
}
