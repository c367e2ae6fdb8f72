package app.player.viewmodel;

import v.z.b.Function0;
import v.z.c.Lambda;

import z.n.o;

/**
 * Stateless single instance; every invoke returns a new, separate o for the entity holder.
 */
public final class PlayerViewModelEntityFactory extends Lambda implements Function0 {
    public static final PlayerViewModelEntityFactory INSTANCE = new PlayerViewModelEntityFactory();

    public PlayerViewModelEntityFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new o<>();
    }
}
