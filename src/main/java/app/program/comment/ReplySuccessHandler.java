/*
 * Runs after a reply is posted: it replaces the rating summary in the write-comment adapter with
 * the returned rating, then updates the reply list held by the fragment's view model and pushes it
 * to the comment adapter. A reply whose author matches an existing reply's author replaces that
 * entry in place; otherwise the new reply is put first and the list is rebuilt without duplicate
 * ids.
 */
package app.program.comment;

import com.dalvovel.dalvovel_suprone_android.dto.program_pages.response.ReplyData;
import com.dalvovel.dalvovel_suprone_android.dto.program_pages.response.ReplySuccess;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Objects;

import app.comment.adapter.WriteCommentAdapter;
import app.tallaza.viewmodel.ProgramPageData;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// 发表评论成功回调
public final class ReplySuccessHandler extends Lambda<Unit> implements Function1<ReplySuccess, Unit> {
    public final WriteCommentClickHandler outer;

    public ReplySuccessHandler(WriteCommentClickHandler outer) {
        super(1);
        this.outer = outer;
    }

    @Override
    public Unit invoke(ReplySuccess reply) {

        // 刷新小计
        WriteCommentAdapter writeCommentAdapter = outer.fragment.writeCommentAdapter;
        // singletonList leaves the adapter exactly one row, and notifyDataSetChanged is needed
        // because the field is swapped directly.
        writeCommentAdapter.ratings = Collections.singletonList(reply.getRating());
        writeCommentAdapter.notifyDataSetChanged();

        // 刷新或者添加评论
        int index = -1;
        int position = 0;
        // Finds the first reply by the same author id, e.g. existing authors [7, 3, 9] and a new
        // reply by author 3 give index 1.
        for (ReplyData replyData : outer.fragment.getCampaignListViewModel().getReplies()) {
            if (Objects.equals(replyData.getAuthor().getId(), reply.getData().getAuthor().getId())) {
                index = position;
                break;
            }
            position++;
        }
        if (index != -1) {
            // 自己刷新评论
            outer.fragment.getCampaignListViewModel().replies.set(index, reply.getData());
        } else {
            // 自己发评论
            ProgramPageData viewModel = outer.fragment.getCampaignListViewModel();
            viewModel.replies.add(0, reply.getData());
            // 按 id 去重，保留最先出现的评论
            HashSet<Object> ids = new HashSet<>();
            ArrayList<ReplyData> distinctReplies = new ArrayList<>();
            for (ReplyData replyData : viewModel.replies) {
                if (ids.add(replyData.getId())) {
                    distinctReplies.add(replyData);
                }
            }
            viewModel.replies = new ArrayList<>(distinctReplies);
        }

        // 刷新评论列表
        outer.fragment.commentAdapter.differ.submitList(outer.fragment.getCampaignListViewModel().getReplies());
        return Unit.INSTANCE;
    }
}
