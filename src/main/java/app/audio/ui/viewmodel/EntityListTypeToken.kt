/*
 * Gson type token that decodes JSON into MutableList<Entity>, keeping the generic type.
 */
package app.audio.ui.viewmodel

import com.dalvovel.dalvovel_suprone_android.dto.home.response.Entity
import com.google.gson.reflect.TypeToken

class EntityListTypeToken : TypeToken<MutableList<Entity>>()
