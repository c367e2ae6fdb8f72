package app.player.viewmodel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.MutableLiveData;

/**
 * Stateless single instance; every invoke returns a new MutableLiveData for the speed holder.
 */
public final class PlayerViewModelSpeedFactory extends Lambda implements Function0 {
    public static final PlayerViewModelSpeedFactory INSTANCE = new PlayerViewModelSpeedFactory();

    public PlayerViewModelSpeedFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new MutableLiveData<>();
    }
}
