package app.file

import androidx.datastore.preferences.createDataStore
import androidx.datastore.preferences.edit
import androidx.datastore.preferences.preferencesKey
import com.dalvovel.dalvovel_suprone_android.SuproneApplication
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first

/**
 * Both stores are created once, when this object is first touched. Token, user info, offline data
 * and the reply flag all live in profileStore.
 */
object PreferencesDataStoreUtil {
    val profileStore = SuproneApplication.getContext().createDataStore(name = "Profile")
    val appStore = SuproneApplication.getContext().createDataStore(name = "Application")
    private val tokenKey = preferencesKey<String>("Token")
    private val userInfoKey = preferencesKey<String>("UserInfo")
    private val offlineKey = preferencesKey<String>("Offline")
    val replyNoticeKey = preferencesKey<Boolean>("ReplyNotice")

    /**
     * runBlocking blocks the calling thread until the first snapshot is read. Returns null if the
     * key was never written.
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
     * Suspends until the edit is written.
     */
    suspend fun setOfflineData(offlineData: String){
        profileStore.edit {
            it[offlineKey] = offlineData
        }
    }
}
