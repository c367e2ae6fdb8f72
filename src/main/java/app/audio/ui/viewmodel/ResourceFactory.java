package app.audio.ui.viewmodel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.MutableLiveData;

public final class ResourceFactory extends Lambda implements Function0 {
    public static final ResourceFactory list = new ResourceFactory(0);

    public static final ResourceFactory record = new ResourceFactory(1);
    // 0 creates the list resources, 1 the record resources
    public final int kind;

    /**
     * Both kinds produce a new MutableLiveData. Any kind other than 0 or 1 throws a NullPointerException.
     */
    public final Object invoke() {
        if (kind == 0) {
            return new MutableLiveData();
        } else if (kind != 1) {
            throw null;
        }
        return new MutableLiveData();
    }

    public ResourceFactory(int kind) {
        super(0);
        this.kind = kind;
    }
}
