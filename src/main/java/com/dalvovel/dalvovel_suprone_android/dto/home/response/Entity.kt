/*
 * Holds one post or reply record as a serializable data class that mixes content, access and media
 * fields with client-side state such as playback position, reply expansion, paging links and
 * download progress. Replies nest through childReplyList, and a pinned post nests through
 * pinnedPost, so an instance can form a tree of the same type.
 */
package com.dalvovel.dalvovel_suprone_android.dto.home.response

import com.dalvovel.dalvovel_suprone_android.dto.program_pages.response.Entries
import com.dalvovel.dalvovel_suprone_android.dto.program_pages.response.FeaturedTag
import com.dalvovel.dalvovel_suprone_android.dto.program_pages.response.Option
import com.dalvovel.dalvovel_suprone_android.dto.program_pages.response.Rating
import com.dalvovel.dalvovel_suprone_android.dto.program_pages.response.Settings

import java.io.Serializable

/**
 * Data class equality, hashCode and copy cover every constructor property, including mutable
 * client fields like currentDownloadProgress and isOpenReply, so a progress update makes otherwise
 * identical records unequal. Java serialization also writes the nested Author, Video, Audio and
 * reply lists, so each of those objects must itself be serializable at runtime.
 */
data class Entity(



    var lastPlayEndSec: Double = 0.0,
    var childReplyList: List<Entity>? = ArrayList(),
    var isOpenReply: Boolean = false,
    var hasNext: Boolean = false,
    var hasPrev: Boolean = false,
    var nextApiUrl:String? = null,
    var prevApiUrl:String? = null,



    var editable: Boolean,
    var deletable: Boolean,
    var addedToPlaylist: Boolean, //是否有在播放清單裡
    var favorite: Boolean, //是否有喜愛
    var content: String?,
    var access_settings: List<AccessSetting>,
    var allowOneTimeUnlock: Boolean,
    var amt_onetime: Int,
    var arbitraryAmt: Boolean,
    var author: Author?,
    var campaign:Campaign?,
    var canAccess: Boolean,
    var cheapestAccessOpt: String,
    var description: String?,
    var hasLiked: Boolean,
    var id: String,
    var image: String?,
    var isPrivate: Boolean,
    var likeCount: Int,
    var linkCode: String,
    var mature: Boolean,
    var permalinks: Permalinks?,
    var privateMode: String,
    var publishedTime: Long,
    var replyCount: Int,
    var tags: Any?,
    var title: String,
    var type: String,
    var video: Video?,
    var contentType: String?,
    var medias: List<Medias>?,
    var audio: Audio?,
    var categories: List<String>?,
    var isDownLoading: Boolean = false,
    var currentDownloadProgress: Int = 0,
    var durationDownloadProgress: Int = 0,
    val entries:Entries,
    val featuredTags: List<FeaturedTag>,
    val isBacker: Boolean,
    val options: List<Option>,
    val published: Long,
    val rating: Rating,
    val settings: Settings?,
    val state: String,
    var rank:Int,
    var pinnedPost: Entity?,
    var isPinnedPost:Boolean = false

) : Serializable
