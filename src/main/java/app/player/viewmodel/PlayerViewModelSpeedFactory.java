package app.player.viewmodel;

import v.z.b.Function0;
import v.z.c.Lambda;

import z.n.o;

/**
 * Stateless single instance; every invoke returns a new o for the speed holder.
 */
public final class PlayerViewModelSpeedFactory extends Lambda implements Function0 {
    public static final PlayerViewModelSpeedFactory INSTANCE = new PlayerViewModelSpeedFactory();

    public PlayerViewModelSpeedFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new o<>();
    }
}
