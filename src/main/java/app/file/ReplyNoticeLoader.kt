/*
 * Reads the reply-notice flag once, treating a missing entry as false.
 */
package app.file

import kotlinx.coroutines.flow.first

suspend fun getReplyNotice(): Boolean{
    return PreferencesDataStoreUtil.profileStore.data.first()[PreferencesDataStoreUtil.replyNoticeKey] ?: false
}
