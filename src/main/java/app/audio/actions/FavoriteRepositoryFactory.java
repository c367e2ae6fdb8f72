package app.audio.actions;

import app.client.main.data.source.remote.FavoriteRepository;

import v.z.c.k;

public final class FavoriteRepositoryFactory extends k implements v.z.b.a {
    public static final FavoriteRepositoryFactory INSTANCE = new FavoriteRepositoryFactory();

    public FavoriteRepositoryFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new FavoriteRepository();
    }
}
