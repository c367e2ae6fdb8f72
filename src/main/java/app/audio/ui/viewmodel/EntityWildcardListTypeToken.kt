/*
 * Gson type token for decoding JSON into a read-only List<Entity>.
 */
package app.audio.ui.viewmodel

import com.dalvovel.dalvovel_suprone_android.dto.home.response.Entity
import com.google.gson.reflect.TypeToken

class EntityWildcardListTypeToken : TypeToken<List<Entity>>()
