package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.home.adapter.CardListAdapter;
import app.reply.model.ReplyApiViewModel;
import com.dalvovel.dalvovel_suprone_android.dto.Resource;
import com.dalvovel.dalvovel_suprone_android.dto.home.response.Entity;
import com.dalvovel.dalvovel_suprone_android.main.reply.view.ReplyActivity;

public final class ReplyObserver<T> implements z.n.p {
    public final int mode;
    public final Object target;

    @Override
    public final void a(Object it) {
        // Mode 0 handles the header post result and mode 1 handles a newly posted reply. Any other
        // mode throws NullPointerException.
        switch(this.mode) {
            case 0:
                Resource result = (Resource)it;
                // Branches follow the status ordinal, so reordering that enum changes which branch
                // runs. Ordinals other than 0 and 1 only reach the cleanup below.
                switch(result.getStatus().ordinal()) {
                    case 0:
                        Entity data = (Entity)result.getData();
                        if(data != null) {
                            // The header list is replaced by one built from the returned entity.
                            ReplyActivity.getHeaderAdapter((ReplyActivity) this.target).y(u.e.b.p.e.w2(data));
                            ReplyActivity replyActivity = (ReplyActivity) this.target;
                            // Requires at least one header entry, because get(0) throws on an
                            // empty list.
                            String title = ReplyActivity.getHeaderAdapter(replyActivity).l.f.get(0).getTitle();
                            replyActivity.replyText = title;
                            ReplyApiViewModel replyApiViewModel = ReplyActivity.getReplyApiViewModel((ReplyActivity) this.target);
                            String postId = ((ReplyActivity) this.target).postId;
                            // postId must already be set before the first reply page is requested.
                            v.z.c.j.c(postId);
                            replyApiViewModel.getReply(new ReplyApiViewModel.ReplyPageKey.FirstPageKey(postId));
                        }
                        break;
                    case 1:
                        ConstraintLayout root = ReplyActivity.getViewBinding((ReplyActivity) this.target).root;
                        v.z.c.j.d(root, "viewBinding.root");
                        z.u.t.x1(root, result.getMessage());
                        break;
                    default:
                        break;
                }

                // Runs for every status, so the loader and the pull-to-refresh spinner always
                // stop.
                ReplyActivity.getLoader((ReplyActivity) this.target).p0();
                SwipeRefreshLayout refreshSwipe = ReplyActivity.getViewBinding((ReplyActivity) this.target).refreshSwipe;
                v.z.c.j.d(refreshSwipe, "viewBinding.refreshSwipe");
                refreshSwipe.setRefreshing(false);
                break;
            case 1:
                Resource replyResult = (Resource)it;
                switch(replyResult.getStatus().ordinal()) {
                    case 0:
                        Entity e = (Entity)replyResult.getData();
                        if(e != null) {
                            // The new reply goes to index 0 so it appears first. The adapter then
                            // receives the whole updated list.
                            ReplyActivity.getReplyViewModel((ReplyActivity) this.target).entities.add(0, e);
                            ReplyActivity.getReplyRoomAdapter((ReplyActivity) this.target).y(ReplyActivity.getReplyViewModel((ReplyActivity) this.target).getEntityList());
                            CardListAdapter headerAdapter = ReplyActivity.getHeaderAdapter((ReplyActivity) this.target);
                            Entity header = headerAdapter.l.f.get(0);
                            // The header's reply count is raised by one, for example from 4 to 5,
                            // and item 0 is then refreshed.
                            header.setReplyCount(header.getReplyCount() + 1);
                            headerAdapter.j(0);
                        }
                        break;
                    case 1:
                        ConstraintLayout root = ReplyActivity.getViewBinding((ReplyActivity) this.target).root;
                        v.z.c.j.d(root, "viewBinding.root");
                        z.u.t.x1(root, replyResult.getMessage());
                        break;
                    default:
                        break;
                }

                ReplyActivity.getLoader((ReplyActivity) this.target).p0();
                break;
            default:
                throw null;
        }

    }

    public ReplyObserver(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }


}
