/*
 * Backs the offline playlist screen by reading and editing the entity list stored as JSON through
 * PreferencesDataStoreUtil. Loading decodes the stored list and returns it in the reverse of its
 * stored order. Deleting decodes the list, removes the matching entity, deletes its cached mp3
 * file and saves the list back.
 */
package app.audio.ui.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.base.UserInfoViewModel
import app.file.PreferencesDataStoreUtil
import com.dalvovel.dalvovel_suprone_android.dto.home.response.Entity
import com.google.gson.Gson
import java.io.File
import java.util.ArrayList
import java.util.Collections

class PlayListLocalViewModel :UserInfoViewModel(){

    /** UI 用的離線清單 */
    @JvmField var entities: MutableList<Entity> = ArrayList()

    /** 給 UI 取清單用（回傳拷貝）*/
    fun getEntityList(): List<Entity> = entities.toList()

    /** 離線清單頁的結果 */
    val playListResources = MutableLiveData<List<Entity>>()

    /** 取出離線清單並反轉順序 */
    fun loadReversedOfflineList(): List<Entity> {
        val json = PreferencesDataStoreUtil.getOfflineData()
        val list = if (json != null)
            Gson().fromJson<List<Entity>>(json, EntityWildcardListTypeToken().type)
        else emptyList<Entity>()

        // 清單大小 ≤1 就用不可變拷貝，否則用可變再反轉
        return if (list.size <= 1) list.toList()
        else list.toMutableList().apply { Collections.reverse(this) }
    }

    /** 從 DataStore 刪除一筆離線資料 */
    suspend fun deleteOfflineData(context: Context?, entity: Entity) {
        val json = PreferencesDataStoreUtil.getOfflineData()
        json?.let {
            val cache: MutableList<Entity> =
                Gson().fromJson(it, EntityListTypeToken().type)
            // Removal uses Entity equality, so if no element equals the argument the list is saved
            // unchanged.
            cache.remove(entity)

            // 刪除本地音檔
            File(context?.cacheDir, "${entity.id}.mp3").delete()

            // 存回 DataStore
            PreferencesDataStoreUtil.saveOfflineData(Gson().toJson(cache))
        }
    }

}
