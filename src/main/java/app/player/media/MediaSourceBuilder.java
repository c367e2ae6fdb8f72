package app.player.media;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;

import com.dalvovel.dalvovel_suprone_android.dto.home.response.Audio;
import com.dalvovel.dalvovel_suprone_android.dto.home.response.Entity;
import com.dalvovel.dalvovel_suprone_android.dto.home.response.Source;
import com.dalvovel.dalvovel_suprone_android.dto.home.response.Video;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import u.e.a.b.d1.l;
import u.e.a.b.e1.f;
import u.e.a.b.j1.a0_2;
import u.e.a.b.j1.d0_2;
import u.e.a.b.j1.s;
import u.e.a.b.n1.r;
import u.e.a.b.n1.u_2;
import u.e.a.b.o1.b0_2;
import u.e.b.p.e;

import v.z.c.j;

import z.u.t;

/**
 * Rebuilds the playlist from entities. The "Audio" branch builds one progressive source per
 * entity; every other mediaType builds an HLS source.
 */
public final class MediaSourceBuilder {
    public final Context appContext;
    public final r dataSourceFactory;
    public final String mediaType;
    public s playlist;

    public MediaSourceBuilder(Context context, r dataSourceFactory, String source) {
        j.e(context, "context");
        j.e(dataSourceFactory, "dataSourceFactory");
        j.e(source, "source");
        this.appContext = context;
        this.dataSourceFactory = dataSourceFactory;
        this.mediaType = source;
        this.playlist = new s();
    }

    public final void preparePlaylist(List<Entity> mediaList) {
        j.e(mediaList, "mediaList");
        // Java monitors are reentrant, so the inner blocks on the same playlist do not deadlock.
        // The outer hold keeps the size read and the removal together.
        synchronized (playlist) {
            int size;
            synchronized (playlist) {
                size = playlist.i.size();
            }
            // drop every queued source and tell the playlist's handler about the removal
            synchronized (playlist) {
                t.j(true);
                Handler handler = playlist.k;
                b0_2.b0(playlist.i, 0, size);
                if (handler != null) {
                    // The message carries 0 and the count read above, which is the range that was
                    // just removed.
                    handler.obtainMessage(1, new s.f(0, Integer.valueOf(size), null)).sendToTarget();
                }
            }
        }
        List<a0_2> mediaSources = new ArrayList<a0_2>();
        int i = 0;
        for (Entity entity : mediaList) {
            int index = i;
            i++;
            // index becomes negative only if i overflows past Integer.MAX_VALUE; the loop then
            // ends with an exception.
            if (index < 0) {
                e.A3();
                throw null;
            }
            a0_2 mediaSource = null;
            if (j.a(mediaType, "Audio")) {
                f extractorsFactory = new f();
                l<u.e.a.b.d1.n> drmSessionManager = l.a;
                u_2 loadErrorPolicy = new u_2();
                // A file named <id>.mp3 in the cache directory takes precedence over the remote
                // URL. For example, id 42 looks for 42.mp3.
                File file = new File(appContext.getCacheDir(), entity.getId() + ".mp3");
                Uri uri = null;
                if (file.exists()) {
                    uri = Uri.fromFile(file);
                    j.d(uri, "Uri.fromFile(localFile)");
                } else {
                    Audio audio = entity.getAudio();
                    String url = audio != null ? audio.getUrl() : null;
                    j.c(url);
                    uri = Uri.parse(url);
                    j.d(uri, "Uri.parse(\n             \u2026udio?.url!!\n            )");
                }

                mediaSource = new d0_2(uri, dataSourceFactory, extractorsFactory, drmSessionManager, loadErrorPolicy, null, 1024 * 1024, null);
            } else {
                Video video = entity.getVideo();
                // src stays "" when video, its sources, or a matching entry is absent, and that
                // string is still parsed into the URI below.
                String src = "";
                if (video != null) {
                    List<Source> sources = video.getSources();
                    if (sources != null) {
                        // first entry with one of the supported resolutions wins
                        for (int sourceIndex = 0; sourceIndex < sources.size(); sourceIndex++) {
                            if (j.a(sources.get(sourceIndex) != null ? sources.get(sourceIndex).getResolution() : null, "P1080")) {
                                src = sources.get(sourceIndex) != null ? sources.get(sourceIndex).getSrc() : null;
                                j.c(src);
                                break;
                            }
                            if (j.a(sources.get(sourceIndex) != null ? sources.get(sourceIndex).getResolution() : null, "P720")) {
                                src = sources.get(sourceIndex) != null ? sources.get(sourceIndex).getSrc() : null;
                                j.c(src);
                                break;
                            }
                            if (j.a(sources.get(sourceIndex) != null ? sources.get(sourceIndex).getResolution() : null, "P480")) {
                                src = sources.get(sourceIndex) != null ? sources.get(sourceIndex).getSrc() : null;
                                j.c(src);
                                break;
                            }
                        }
                    }
                }

                HlsMediaSource.Factory factory = new HlsMediaSource.Factory(dataSourceFactory);
                mediaSource = new HlsMediaSource(Uri.parse(src), factory.a, factory.b, factory.e, factory.f,
                        factory.g, factory.d.a(factory.a, factory.g, factory.c_3), false, factory.h, false, null, null);
            }
            // One source is added per entity, in mediaList order, so positions in the two lists
            // line up.
            mediaSources.add(mediaSource);
        }
        // The new sources are added only after the old ones were removed, and outside the lock
        // taken above.
        playlist.v(mediaSources);
    }
}
