package app.deeplink;

import com.dalvovel.dalvovel_suprone_android.dto.home.response.Entity;

import kotlin.Pair;

import kotlinx.coroutines.flow.MutableSharedFlow;

/**
 * Shared flows that replay their latest value to new collectors.
 */
public final class PreferenceFlows {
    /**
     * All five flows are static, so every collector in the process shares the same latest value
     * for each.
     */
    public static final PreferenceFlows INSTANCE = new PreferenceFlows();
    public static final MutableSharedFlow<Integer> countFlow = v.a.a.a.y0.m.o1.c.b(1);
    public static final MutableSharedFlow<Pair<String, String>> pairFlow = v.a.a.a.y0.m.o1.c.b(1);
    public static final MutableSharedFlow<Pair<String, String>> tokenFlow = v.a.a.a.y0.m.o1.c.b(1);
    public static final MutableSharedFlow<Boolean> replyNoticeFlow = v.a.a.a.y0.m.o1.c.b(1);
    public static final MutableSharedFlow<Entity> entityFlow = v.a.a.a.y0.m.o1.c.b(1);
}
