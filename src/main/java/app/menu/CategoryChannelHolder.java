/*
 * Holds one process-wide broadcast channel of string triples with a buffer of one element;
 * Companion is always null, so callers use the static field.
 */
package app.menu;

import kotlin.Triple;

import kotlinx.coroutines.channels.BroadcastChannel;
import kotlinx.coroutines.channels.BroadcastChannelKt;

public final class CategoryChannelHolder {

    public static final CategoryChannelHolder Companion = null;
    public static final BroadcastChannel<Triple<String, String, String>> categoryChannel = BroadcastChannelKt.BroadcastChannel(1);
}
