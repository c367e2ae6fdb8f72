package app.reply.callback;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalvovel.dalvovel_suprone_android.R;
import com.dalvovel.dalvovel_suprone_android.dto.Resource;
import com.dalvovel.dalvovel_suprone_android.dto.home.response.Entity;

import java.util.List;

/**
 * Works like ReplyDeleteObserver, but changes no reply count and makes no dialog call afterwards.
 */
public final class CommentDeleteObserver<T> implements z.n.p {

    public final ReplyChildDialogFragment fragment;

    public CommentDeleteObserver(ReplyChildDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(Object value) {
        Resource resource = (Resource) value;
        switch (resource.getStatus().ordinal()) {
            case 1: {
                this.fragment.childReplyRoomAdapter.g_2.b();
                ConstraintLayout root = this.fragment.viewBinding.root;
                u.c.a.a.a.w(root, "viewBinding.root", resource, root);
                break;
            }
            case 0: {
                List<Entity> entities = this.fragment.replyChildViewModel.copyEntities();
                v.k data = (v.k) resource.getData();
                // An index of -1 means no match and leaves the list untouched. Null data looks up
                // a null id.
                int index = z.u.t.j0(entities, data != null ? (String) data.g : null);
                if (index != -1) {
                    // The index is found in copyEntities() but removed from entities, so both
                    // lists must share the same order.
                    this.fragment.replyChildViewModel.entities.remove(index);
                    this.fragment.childReplyRoomAdapter.y(this.fragment.replyChildViewModel.copyEntities());
                    ConstraintLayout root = this.fragment.viewBinding.root;
                    z.u.t.x1(root, this.fragment.z(R.string.already_remove));
                }
            }
        }

    }
}
