/*
 * Builds an ExoPlayer playlist from a list of entities into one ConcatenatingMediaSource kept in
 * playlist. preparePlaylist first empties the playlist, then makes one source per entity and adds
 * them all at once. When mediaType is "Audio", each source is progressive and reads "<id>.mp3"
 * from the cache directory if that file exists, otherwise the entity's audio URL. For any other
 * mediaType, each source is HLS, built from the first video source whose resolution is P1080, P720
 * or P480.
 */
package app.player.media;

import android.content.Context;
import android.net.Uri;

import com.dalvovel.dalvovel_suprone_android.dto.home.response.Audio;
import com.dalvovel.dalvovel_suprone_android.dto.home.response.Entity;
import com.dalvovel.dalvovel_suprone_android.dto.home.response.Source;
import com.dalvovel.dalvovel_suprone_android.dto.home.response.Video;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class MediaSourceBuilder {
    public final Context appContext;
    public final DataSource.Factory dataSourceFactory;
    /**
     * Compared to "Audio" by exact equality; any other value, including a different case, takes
     * the video path.
     */
    public final String mediaType;
    /**
     * The same instance is emptied and refilled on each call, so a player already prepared with it
     * sees the new contents.
     */
    public ConcatenatingMediaSource playlist;

    public MediaSourceBuilder(Context context, DataSource.Factory dataSourceFactory, String mediaType) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(dataSourceFactory, "dataSourceFactory");
        Intrinsics.checkNotNullParameter(mediaType, "source");
        this.appContext = context;
        this.dataSourceFactory = dataSourceFactory;
        this.mediaType = mediaType;
        this.playlist = new ConcatenatingMediaSource();
    }

    public final void preparePlaylist(List<Entity> mediaList) {
        Intrinsics.checkNotNullParameter(mediaList, "mediaList");
        // Holding the lock across reading the size and removing keeps other code that locks
        // playlist from changing it in between; the inner blocks re-enter the same monitor.
        synchronized (playlist) {
            int size;
            synchronized (playlist) {
                size = playlist.getSize();
            }
            // drop every queued source and tell the playlist's handler about the removal
            synchronized (playlist) {
                // Removes indices 0 through size-1, which is every source read above.
                playlist.removeMediaSourceRange(0, size);
            }
        }
        // Sources are collected first and added in one call at the end, so the playlist gets a
        // single batch insertion.
        List<MediaSource> mediaSources = new ArrayList<MediaSource>();
        int i = 0;
        for (Entity entity : mediaList) {
            int index = i;
            i++;
            // The counter can only go negative after more than Integer.MAX_VALUE entries, which
            // makes throwIndexOverflow throw.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            MediaSource mediaSource = null;
            if (Intrinsics.areEqual(mediaType, "Audio")) {
                DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
                DrmSessionManager drmSessionManager = DrmSessionManager.DUMMY;
                DefaultLoadErrorHandlingPolicy loadErrorPolicy = new DefaultLoadErrorHandlingPolicy();
                // A cached file is looked up by entity id; id 42 gives "42.mp3" in the app's cache
                // directory.
                File file = new File(appContext.getCacheDir(), entity.getId() + ".mp3");
                Uri uri = null;
                if (file.exists()) {
                    uri = Uri.fromFile(file);
                    Intrinsics.checkNotNullExpressionValue(uri, "Uri.fromFile(localFile)");
                } else {
                    Audio audio = entity.getAudio();
                    String url = audio != null ? audio.getUrl() : null;
                    // With no cached file and no audio URL, this throws NullPointerException after
                    // the playlist has already been emptied.
                    Intrinsics.checkNotNull(url);
                    uri = Uri.parse(url);
                    Intrinsics.checkNotNullExpressionValue(uri, "Uri.parse(\n             \u2026udio?.url!!\n            )");
                }

                mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory)
                        .setDrmSessionManager(drmSessionManager).setLoadErrorHandlingPolicy(loadErrorPolicy)
                        .setContinueLoadingCheckIntervalBytes(1024 * 1024).createMediaSource(uri);
            } else {
                Video video = entity.getVideo();
                // src keeps this initial value when there is no video, no source list or no
                // matching resolution, and that value still goes to the HLS factory.
                String src = "";
                if (video != null) {
                    List<Source> sources = video.getSources();
                    if (sources != null) {
                        // first entry with one of the supported resolutions wins
                        for (int sourceIndex = 0; sourceIndex < sources.size(); sourceIndex++) {
                            // A null entry gives a null resolution, matches nothing and is
                            // skipped.
                            if (Intrinsics.areEqual(sources.get(sourceIndex) != null ? sources.get(sourceIndex).getResolution() : null, "P1080")) {
                                src = sources.get(sourceIndex) != null ? sources.get(sourceIndex).getSrc() : null;
                                // A matching entry with a null src makes checkNotNull throw.
                                Intrinsics.checkNotNull(src);
                                break;
                            }
                            if (Intrinsics.areEqual(sources.get(sourceIndex) != null ? sources.get(sourceIndex).getResolution() : null, "P720")) {
                                src = sources.get(sourceIndex) != null ? sources.get(sourceIndex).getSrc() : null;
                                Intrinsics.checkNotNull(src);
                                break;
                            }
                            if (Intrinsics.areEqual(sources.get(sourceIndex) != null ? sources.get(sourceIndex).getResolution() : null, "P480")) {
                                src = sources.get(sourceIndex) != null ? sources.get(sourceIndex).getSrc() : null;
                                Intrinsics.checkNotNull(src);
                                break;
                            }
                        }
                    }
                }

                HlsMediaSource.Factory factory = new HlsMediaSource.Factory(dataSourceFactory);
                mediaSource = factory.createMediaSource(Uri.parse(src));
            }
            mediaSources.add(mediaSource);
        }
        playlist.addMediaSources(mediaSources);
    }
}
