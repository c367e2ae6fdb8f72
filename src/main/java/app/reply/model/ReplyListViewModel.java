/*
 * Keeps a mutable list of reply entities, hands out snapshot copies of it, and acts as its own
 * CoroutineScope for work launched from the view model.
 */
package app.reply.model;

import com.dalvovel.dalvovel_suprone_android.dto.home.response.Entity;

import java.util.ArrayList;
import java.util.List;

import app.base.UserInfoViewModel;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

public final class ReplyListViewModel extends UserInfoViewModel implements CoroutineScope {

    public List<Entity> entities = new ArrayList<>();
    public final CoroutineScope scope;

    @Override
    public CoroutineContext getCoroutineContext() {
        return this.scope.getCoroutineContext();
    }

    public final List<Entity> copyEntities() {
        return CollectionsKt.toList(this.entities);
    }

    public ReplyListViewModel() {
        super();
        // MainScope runs launched coroutines on the main dispatcher, under a supervisor job, so
        // one failing child does not cancel the rest.
        this.scope = CoroutineScopeKt.MainScope();
    }
}
