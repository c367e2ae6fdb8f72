package stubs;

import com.google.gson.JsonElement;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

import static stubs.Http.fail;
import static stubs.Http.o;

/**
 * Media files made in code (a solid-colour PNG per image name, a tone per audio name, as long as the audio, an HLS playlist of
 * silent MP3 frames per video name, uploaded pictures) and the user's audio lists: playlist, playback history and
 * durations.
 */
final class MediaRoutes {
    private static final Map<String, byte[]> CACHE = new ConcurrentHashMap<>();

    static void register(StandIn s) {
        s.route("GET", "/media/img/{name}.png", h -> h.send(200, "image/png", png(h.p("name"))));
        s.route("GET", "/media/avatar/{key}", h -> {
            byte[] b = h.st.need(h.st.avatars, h.p("key"), "picture");
            h.send(200, b.length > 3 && b[0] == (byte) 0xFF && b[1] == (byte) 0xD8 ? "image/jpeg" : "image/png", b);
        });
        s.route("GET", "/media/audio/{name}.wav", h -> h.send(200, "audio/wav", wav(h.p("name"), h.st.posts.values().stream()
                .filter(p -> h.p("name").equals(p.media)).mapToDouble(p -> p.duration).findFirst().orElse(1))));
        s.route("GET", "/media/video/{name}.m3u8", h -> h.send(200, "application/vnd.apple.mpegurl",
                ("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:1\n#EXT-X-MEDIA-SEQUENCE:0\n#EXTINF:1.0,\n"
                        + h.p("name") + ".mp3\n#EXT-X-ENDLIST\n").getBytes(StandardCharsets.UTF_8)));
        s.route("GET", "/media/video/{name}.mp3", h -> h.send(200, "audio/mpeg", silentMp3()));

        s.route("POST", "/api/v2/me/playlist/audio/{id}", h -> {
            audio(h);
            h.st.set(h.st.playlist, h.me()).add(h.p("id"));
            h.ok(h.st.favorite(h.p("id"), h.uid));
        });
        s.route("DELETE", "/api/v2/me/playlist/audio/{id}", h -> {
            audio(h);
            h.st.set(h.st.playlist, h.me()).remove(h.p("id"));
            h.ok(h.st.favorite(h.p("id"), h.uid));
        });
        s.route("GET", "/api/v2/me/playlist/audios", h -> h.ok(h.page(
                h.st.set(h.st.playlist, h.me()).stream().map(id -> h.st.post(h.st.posts.get(id), h.uid)).collect(Collectors.toList()), 100)));
        // playback history: where each audio was left, last played first
        s.route("PUT", "/api/v2/me/playback_history/audio/{id}", h -> {
            State.Post a = audio(h);
            double end = h.body(Record.class).endSec;
            if (end < 0) throw fail(400, "bad_position", "endSec must not be negative");
            Map<String, Double> hist = h.st.history.computeIfAbsent(h.me(), k -> new LinkedHashMap<>());
            hist.remove(a.id);
            hist.put(a.id, end);
            h.ok(o("lastPlayEndSec", end, "duration", a.duration));
        });
        s.route("DELETE", "/api/v2/me/playback_history/audio/{id}", h -> {
            audio(h);
            h.st.history.computeIfAbsent(h.me(), k -> new LinkedHashMap<>()).remove(h.p("id"));
            h.ok(h.st.favorite(h.p("id"), h.uid));
        });
        s.route("GET", "/api/v2/me/playback_history/audios", h -> {
            List<JsonElement> list = new ArrayList<>();
            h.st.history.getOrDefault(h.me(), new LinkedHashMap<>()).keySet()
                    .forEach(id -> list.add(0, h.st.post(h.st.posts.get(id), h.uid)));
            h.ok(h.page(list, 100));
        });
        s.route("PUT", "/api/v2/me/audio_duration/{id}", h -> {
            State.Post a = audio(h);
            double d = h.body(Duration.class).duration;
            if (d <= 0) throw fail(400, "bad_duration", "duration must be positive");
            a.duration = d;
            h.ok(h.st.post(a, h.uid));
        });
    }

    static final class Record { double endSec; }
    static final class Duration { double duration; }

    static State.Post audio(Http h) {
        State.Post p = h.st.need(h.st.posts, h.p("id"), "audio");
        if (!p.type.equals("AUDIO")) throw fail(404, "not_found", "No audio " + p.id);
        return p;
    }

    /** A 48x48 PNG of one colour, picked from the name. */
    static byte[] png(String name) {
        return CACHE.computeIfAbsent("png:" + name, k -> {
            System.setProperty("java.awt.headless", "true");
            BufferedImage img = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
            int rgb = Color.HSBtoRGB((name.hashCode() & 0xffff) / 65536f, 0.55f, 0.85f);
            for (int y = 0; y < 48; y++) for (int x = 0; x < 48; x++) img.setRGB(x, y, rgb);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                ImageIO.write(img, "png", out);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            return out.toByteArray();
        });
    }

    /**
     * A sine tone (pitch picked from the name) as long as the audio's duration, 8 kHz mono WAV: 16-bit PCM up to a
     * minute; longer recordings in G.711 mu-law, as phone-quality talk and ambient recordings are kept. (Robolectric
     * has no mu-law decoder, so ExoPlayer plays those on its own clock.)
     */
    static byte[] wav(String name, double seconds) {
        return CACHE.computeIfAbsent("wav:" + name, k -> {
            int rate = 8000, n = (int) (rate * seconds), bytes = seconds > 60 ? 1 : 2;
            double hz = 220 + (name.hashCode() & 0xff) * 2;
            ByteBuffer b = ByteBuffer.allocate(44 + n * bytes).order(ByteOrder.LITTLE_ENDIAN);
            b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + n * bytes).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII))
                    .putInt(16).putShort((short) (bytes == 1 ? 7 : 1)).putShort((short) 1).putInt(rate).putInt(rate * bytes)
                    .putShort((short) bytes).putShort((short) (8 * bytes))
                    .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(n * bytes);
            for (int i = 0; i < n; i++) {
                int sample = (int) (Math.sin(2 * Math.PI * hz * i / rate) * 8000);
                if (bytes == 1) b.put(muLaw(sample));
                else b.putShort((short) sample);
            }
            return b.array();
        });
    }

    /** One 16-bit sample as a G.711 mu-law byte. */
    static byte muLaw(int pcm) {
        int sign = pcm < 0 ? 0x80 : 0;
        pcm = Math.min(Math.abs(pcm), 32635) + 0x84;
        int exponent = 7;
        for (int mask = 0x4000; (pcm & mask) == 0 && exponent > 0; mask >>= 1) exponent--;
        return (byte) ~(sign | exponent << 4 | (pcm >> (exponent + 3)) & 0x0F);
    }

    /** About one second of silent MPEG-1 Layer III frames (128 kbit/s, 44.1 kHz, mono): an HLS packed-audio segment. */
    static byte[] silentMp3() {
        return CACHE.computeIfAbsent("mp3", k -> {
            byte[] b = new byte[39 * 417];
            for (int f = 0; f < 39; f++) {
                b[f * 417] = (byte) 0xFF;
                b[f * 417 + 1] = (byte) 0xFB;
                b[f * 417 + 2] = (byte) 0x90;
                b[f * 417 + 3] = (byte) 0xC4;
            }
            return b;
        });
    }
}
