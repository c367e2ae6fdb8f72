package app.player.viewmodel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.MutableLiveData;

/**
 * Stateless single instance; every invoke returns a new, separate MutableLiveData for the entity holder.
 */
public final class PlayerViewModelEntityFactory extends Lambda implements Function0 {
    public static final PlayerViewModelEntityFactory INSTANCE = new PlayerViewModelEntityFactory();

    public PlayerViewModelEntityFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new MutableLiveData<>();
    }
}
