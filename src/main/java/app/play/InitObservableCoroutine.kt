/*
 * Consumes (id, position ms, duration ms) triples from PlayerStateHolder.progressFlow until the
 * channel closes. For each id shown in the adapter, it updates that row's entity in place,
 * refreshes the row and saves the progress in a background coroutine.
 */
package app.play

import app.audio.ui.adapter.updateProgress
import app.player.media.PlayerStateHolder
import common.util.toSeconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch

suspend fun PlayListFragment.initObservable(){
    PlayerStateHolder.progressFlow.consumeEach { progress ->
        val uuid = progress.first
        val lastPlayPositionMs = progress.second
        val lastPlayDurationMs = progress.third
        playListAdapter.let {
            val index = it.differ.currentList.indexOfFirst { it.id == uuid }
            if(index!=-1){
                val entity=it.differ.currentList[index]
                // Once the position reaches the duration, for example 180 s of 180 s, the
                // displayed end resets to 0.0.
                entity.lastPlayEndSec=if (lastPlayPositionMs.toSeconds()>=lastPlayDurationMs.toSeconds()) 0.0 else lastPlayPositionMs.toSeconds()
                entity.audio?.duration=lastPlayDurationMs.toSeconds()
                it.notifyItemChanged(index, 1)
                // 在 adapter 自身的 scope 中寫回離線資料
                it.launch(Dispatchers.Default){
                    updateProgress(uuid,lastPlayPositionMs,lastPlayDurationMs)
                }
            }
        }
    }
}
