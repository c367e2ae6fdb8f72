/*
 * Defines two preference stores, backed by files named Profile and Application, and the keys used
 * in them. Reads and writes single entries of the Profile store. The getters call runBlocking to
 * wait for the first snapshot of the data flow, so they block the calling thread but work from
 * code that cannot suspend. The offline-data write is a suspend function instead.
 */
package app.file

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStoreFile
import com.dalvovel.dalvovel_suprone_android.SuproneApplication
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first

object PreferencesDataStoreUtil {
    @JvmField val instance = this
    @JvmField val profileStore = PreferenceDataStoreFactory.create { SuproneApplication.context.preferencesDataStoreFile("Profile") }
    @JvmField val appStore = PreferenceDataStoreFactory.create { SuproneApplication.context.preferencesDataStoreFile("Application") }
    @JvmField val tokenKey = stringPreferencesKey("Token")
    @JvmField val userInfoKey = stringPreferencesKey("UserInfo")
    private val offlineKey = stringPreferencesKey("Offline")
    @JvmField val replyNoticeKey = booleanPreferencesKey("ReplyNotice")

    /**
     * Returns null when no token has been saved, or after the Profile store has been cleared.
     */
    fun getToken(): String?{
        return runBlocking {
            profileStore.data.first()[tokenKey]
        }
    }

    fun getUserInfo():String?{
        return runBlocking {
            profileStore.data.first()[userInfoKey]
        }
    }

    fun getOfflineData():String?{
        return runBlocking {
            profileStore.data.first()[offlineKey ]
        }
    }

    /**
     * Overwrites any earlier offline value, and edit commits the change before it returns.
     */
    suspend fun saveOfflineData(offlineData: String){
        profileStore.edit {
            it[offlineKey] = offlineData
        }
    }
}
