package app.reply.callback;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalvovel.dalvovel_suprone_android.dto.Resource;
import com.dalvovel.dalvovel_suprone_android.dto.home.response.Entity;

import app.ui.binding.ReplySettingBinding;

import x.a.o0;

/**
 * Acts on a Boolean result for the entity held by ReplySettingDialogFragment.
 */
public final class ResultStateObserver<T> implements z.n.p {

    public final ReplySettingDialogFragment fragment;

    public ResultStateObserver(ReplySettingDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(Object value) {
        Resource resource = (Resource) value;
        switch (resource.getStatus().ordinal()) {
            case 1: {
                ReplySettingBinding viewBinding = this.fragment.viewBinding;
                ConstraintLayout root = viewBinding.root;
                u.c.a.a.a.w(root, "viewBinding.root", resource, root);
                break;
            }
            case 0: {
                Boolean data = (Boolean) resource.getData();
                // A null Boolean or a null entity skips both the launch and the fragment.p0()
                // call.
                if (data != null) {
                    boolean it = data;
                    Entity entity = this.fragment.entity;
                    if (entity != null) {
                        // The Boolean result is passed along with the entity.
                        v.a.a.a.y0.m.o1.c.h0(this.fragment, o0.a().e0(), null, new ReplyActionSender(entity, null, it, this), 2, null);
                        this.fragment.p0();
                    }
                }
            }
        }

        // This runs for every status, so it pairs with the loading dialog shown in
        // BlockAuthorClickListener.
        this.fragment.loadingDialogFragment.p0();
    }
}
