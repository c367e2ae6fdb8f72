/*
 * Clears every entry in the Profile store, then the Application store.
 */
package app.file

import androidx.datastore.preferences.core.edit

suspend fun removeAll(){
    PreferencesDataStoreUtil.profileStore.edit {
        it.clear()
    }

    PreferencesDataStoreUtil.appStore.edit {
        it.clear()
    }
}
