/*
 * View model that serializes a User to JSON with Gson and writes it into the profile preferences
 * DataStore through a suspending edit. It owns two jobs: job backs the main-dispatcher scope, and
 * ioJob backs an IO scope built in the constructor. onCleared cancels both jobs, which stops
 * coroutines started in those scopes when the view model is cleared.
 */
package app.base;

import androidx.datastore.preferences.core.PreferencesKt;

import app.file.PreferencesDataStoreUtil;
import app.file.UserInfoSaver;

import com.dalvovel.dalvovel_suprone_android.dto.home.response.User;

import com.google.gson.Gson;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

import androidx.lifecycle.ViewModel;

public class UserInfoViewModel extends ViewModel {

    public final CompletableJob job = JobKt.Job(null);
    public final CompletableJob ioJob = JobKt.Job(null);
    /**
     * scope runs on Dispatchers.Main and is built with job.
     */
    public final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain().plus(job));

    public UserInfoViewModel() {
        CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(ioJob));
    }

    @Override
    public void onCleared() {
        job.cancel(null);
        ioJob.cancel(null);
    }

    /**
     * Written as a raw suspend function. The caller supplies its own continuation, and the result
     * of edit is passed straight through to it.
     */
    public final Object saveUser(User user, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation){
        String userInfo = new Gson().toJson(user);
        // PreferencesKt.edit takes UserInfoSaver as its transform block over profileStore.
        // UserInfoSaver is built from the JSON string and a null second argument.
        Object result = PreferencesKt.edit(
                PreferencesDataStoreUtil.profileStore,
                new UserInfoSaver(userInfo,null), (kotlin.coroutines.Continuation) continuation);
        // If edit suspended, the COROUTINE_SUSPENDED marker goes back to the caller, which is
        // resumed later. Otherwise the write has already completed and Unit is returned.
        if (result == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return kotlin.Unit.INSTANCE;
    }

}
