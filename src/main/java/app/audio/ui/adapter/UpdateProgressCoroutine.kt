/*
 * Writes one entity's playback progress into the offline list JSON: it decodes the stored list,
 * finds the entry by id, sets its end second and audio duration, and saves the whole list back.
 */
package app.audio.ui.adapter

import app.file.PreferencesDataStoreUtil
import app.ui.listener.EntityListType
import com.dalvovel.dalvovel_suprone_android.dto.home.response.Entity
import com.google.gson.Gson
import common.util.toSeconds

suspend fun updateProgress(uuid: String,lastPlayPositionMs: Long,lastPlayDurationMs: Long){
    PreferencesDataStoreUtil.getOfflineData()?.let {
        val cache= Gson().fromJson<MutableList<Entity>>(it, EntityListType().type)
        val index = cache.indexOfFirst { it.id == uuid }
        // An id missing from the stored list leaves storage untouched.
        if(index!=-1){
            cache[index].lastPlayEndSec = lastPlayPositionMs.toSeconds()
            cache[index].audio?.duration=lastPlayDurationMs.toSeconds()
            PreferencesDataStoreUtil.saveOfflineData(Gson().toJson(cache))
        }
    }
}
