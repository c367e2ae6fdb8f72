package app.reply.callback;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalvovel.dalvovel_suprone_android.dto.Resource;
import com.dalvovel.dalvovel_suprone_android.dto.home.response.Entity;

import app.reply.adapter.ReplyAdapter;

/**
 * Inserts a newly posted child reply and raises the parent's reply count.
 */
public final class ReplyAddObserver<T> implements z.n.p {

    public final ReplyChildDialogFragment fragment;

    public ReplyAddObserver(ReplyChildDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(Object value) {
        Resource resource = (Resource) value;
        switch (resource.getStatus().ordinal()) {
            case 1: {
                ConstraintLayout root = this.fragment.viewBinding.root;
                u.c.a.a.a.w(root, "viewBinding.root", resource, root);
                break;
            }
            case 0: {
                Entity data = (Entity) resource.getData();
                if (data != null) {
                    // Index 0 puts the new reply at the head of the child list.
                    this.fragment.replyChildViewModel.entities.add(0, data);
                    this.fragment.childReplyRoomAdapter.y(this.fragment.replyChildViewModel.copyEntities());
                    ReplyAdapter replyRoomAdapter = this.fragment.replyRoomAdapter;
                    // The parent is the first entity of replyRoomAdapter. Position 0 with count 1
                    // covers only that changed item.
                    Entity entity = replyRoomAdapter.n.f.get(0);
                    entity.setReplyCount(entity.getReplyCount() + 1);
                    Integer payload = 1;
                    replyRoomAdapter.g_2.d(0, 1, payload);
                    v.a.a.a.y0.m.o1.c.h0(this.fragment, null, null, new ReplyIdSender(null, this), 3, null);
                }
            }
        }

        // This runs for every status, including a success with null data.
        this.fragment.bottomDialog.p0();
    }
}
