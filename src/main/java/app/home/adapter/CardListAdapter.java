/*
 * Shows a list of post cards, each drawn by a view holder chosen from the entity's access flag,
 * type and content type. Items reach the adapter only through updateList, which blocks while an
 * UpdateCardsAction hands them to the adapter's own AsyncListDiffer. Item count, view type and
 * binding all read that differ's current list. The adapter is its own coroutine scope on a main
 * scope, and the constructor launches a CardUpdateCollector in it. The four boolean flags are
 * fixed at construction: two shape binding (file titles, summary length) and the other two are
 * only stored here.
 */
package app.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvovel.dalvovel_suprone_android.R;
import com.dalvovel.dalvovel_suprone_android.dto.home.response.Entity;
import com.dalvovel.dalvovel_suprone_android.dto.home.response.Medias;
import com.dalvovel.dalvovel_suprone_android.widget.CustomFileListView;

import app.home.viewholder.PostCardViewHolder;
import app.home.diff.DiffCallback;
import app.content.model.ContentType;
import app.content.model.ItemKind;
import app.home.layout.PostLayoutMapping;
import app.home.viewholder.AudioPostViewHolder;
import app.home.viewholder.HtmlPostViewHolder;
import app.home.viewholder.LockedPostViewHolder;
import app.home.viewholder.TextPostViewHolder;
import app.home.viewholder.VideoPostViewHolder;
import app.home.viewholder.WebPostViewHolder;

import java.util.List;
import java.util.Objects;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Card List Adapter
 * showFullContent use this to change the content display
 */
public final class CardListAdapter extends ListAdapter<Entity, RecyclerView.ViewHolder> implements CoroutineScope {

  /**
   * Main scope whose context getCoroutineContext returns, so launches made with this adapter as
   * the scope use it.
   */
  public final CoroutineScope scope = CoroutineScopeKt.MainScope();
  /**
   * Set only in the constructor and never changed afterwards.
   */
  public final boolean openProgramPage,
      openReplyPage,
      hideFileTitles,
      showFullContent;
  /**
   * Source of every item the adapter shows. A list given to the inherited ListAdapter.submitList
   * would not change the count or the bound items, because both read this differ.
   */
  public final AsyncListDiffer<Entity> differ;

  /**
   * Runs the submission through runBlocking, so the calling thread waits until UpdateCardsAction
   * has passed the list to the differ. An interrupt is rethrown unchecked.
   */
  public final void updateList(List<Entity> items) {
    try {
      BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new UpdateCardsAction(this, items, null));
    } catch (InterruptedException e) {
      throw new RuntimeException(e);
    }
  }

  public CardListAdapter(DiffCallback diffCallBack,
      boolean openProgramPage,
      boolean openReplyPage,
      boolean hideFileTitles,
      boolean showFullContent) {

    super(diffCallBack);
    this.openProgramPage = openProgramPage;
    this.openReplyPage = openReplyPage;
    this.hideFileTitles = hideFileTitles;
    this.showFullContent = showFullContent;
    // Starts collecting as soon as the adapter exists, in the scope this class provides.
    BuildersKt.launch(this, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new CardUpdateCollector(this).collect(continuation));
    // Built after the launch above. Code that reads differ must run after the constructor has
    // finished.
    differ = new AsyncListDiffer<>(this, diffCallBack);
  }

  /** Kotlin callers give only openProgramPage; the others take their defaults. */
  public CardListAdapter(DiffCallback diffCallBack, boolean openProgramPage) {
    this(diffCallBack, openProgramPage, true, true, false);
  }

  /** The default-argument form: each set bit of mask (4, 8, 16) gives that argument its default. */
  public CardListAdapter(DiffCallback diffCallBack, boolean openProgramPage, boolean openReplyPage,
      boolean hideFileTitles, boolean showFullContent, int mask) {
    // The bits are tested one by one. For example, mask 28 (4 + 8 + 16) gives (openProgramPage,
    // true, true, false), which matches the two-argument constructor. Mask 0 passes all arguments
    // through unchanged.
    this(diffCallBack, openProgramPage, (mask & 4) != 0 || openReplyPage,
        (mask & 8) != 0 || hideFileTitles, (mask & 16) == 0 && showFullContent);
  }

  @Override
  public CoroutineContext getCoroutineContext() {
    // Delegates to the main scope, which makes this adapter usable as a CoroutineScope.
    return scope.getCoroutineContext();
  }

  @Override
  public int getItemCount() {
    return differ.getCurrentList().size();
  }

  @Override
  public int getItemViewType(int position) {
    int viewType;
    Entity entity = differ.getCurrentList().get(position);
    String type = entity.getType();
    String contentType = entity.getContentType();
    // Checks run in order, and the first match wins. An entity with no access is always locked,
    // whatever its type. A post with HTML content type becomes TextPost when content is null and
    // WebPost otherwise. Any other post, or an unknown type, becomes HtmlPost. Example: canAccess
    // true, type equal to the post label, contentType equal to the HTML label, content null gives
    // TextPost.
    viewType = !entity.getCanAccess() ? ItemKind.LockedPost.INSTANCE.code
        : Objects.equals(type, ContentType.PostType.INSTANCE.label)
        && Objects.equals(contentType, ContentType.HtmlType.INSTANCE.label)
        && entity.getContent() == null ? ItemKind.TextPost.INSTANCE.code
        : Objects.equals(type, ContentType.PostType.INSTANCE.label)
        && Objects.equals(contentType, ContentType.HtmlType.INSTANCE.label)
        && entity.getContent() != null ? ItemKind.WebPost.INSTANCE.code
        : Objects.equals(type, ContentType.PostType.INSTANCE.label) ? ItemKind.HtmlPost.INSTANCE.code
        : Objects.equals(type, ContentType.VideoType.INSTANCE.label) ? ItemKind.VideoPost.INSTANCE.code
        : Objects.equals(type, ContentType.AudioType.INSTANCE.label) ? ItemKind.AudioPost.INSTANCE.code
        : ItemKind.HtmlPost.INSTANCE.code;
    return viewType;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
    final Context context = parent.getContext();
    Integer layoutId =
        PostLayoutMapping.layoutByType.get(viewType);
    // A view type with no mapped layout falls back to the image card layout.
    if (layoutId == null) layoutId = R.layout.item_post_card_image;

    final View view = LayoutInflater.from(context)
        .inflate(layoutId, parent, false);
    PostCardViewHolder viewHolder;
    // Codes with no matching branch get an HtmlPostViewHolder, the same holder getItemViewType
    // uses for unknown types.
    if (viewType == ItemKind.HtmlPost.INSTANCE.code) {
      viewHolder = new HtmlPostViewHolder(view);
    } else if (viewType == ItemKind.TextPost.INSTANCE.code) {
      viewHolder = new TextPostViewHolder(view);
    } else if (viewType == ItemKind.AudioPost.INSTANCE.code) {
      viewHolder = new AudioPostViewHolder(view);
    } else if (viewType == ItemKind.VideoPost.INSTANCE.code) {
      viewHolder = new VideoPostViewHolder(view);
    } else if (viewType == ItemKind.LockedPost.INSTANCE.code) {
      viewHolder = new LockedPostViewHolder(view);
    } else if (viewType == ItemKind.WebPost.INSTANCE.code) {
      viewHolder = new WebPostViewHolder(view);
    } else {
      viewHolder = new HtmlPostViewHolder(view);
    }
    // One listener handles the channel icon, channel name, reply label and the whole card.
    ImageView channelIcon = (ImageView) viewHolder.itemView.findViewById(R.id.postCardChannelIcon);
    TextView channelNameLabel = (TextView) viewHolder.itemView.findViewById(R.id.postCardChannelNameLabel);
    TextView replyLabel = (TextView) viewHolder.itemView.findViewById(R.id.postCardReplyLabel);
    ItemClickListener listener =
        new ItemClickListener(this, viewHolder, channelIcon, channelNameLabel, replyLabel);
    // Every inflated layout must contain these three ids, because the listener is set without a
    // null check.
    channelIcon.setOnClickListener(listener);
    channelNameLabel.setOnClickListener(listener);
    replyLabel.setOnClickListener(listener);
    viewHolder.itemView.setOnClickListener(listener);
    return viewHolder;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
    final PostCardViewHolder viewHolder = (PostCardViewHolder) holder;
    Entity item = differ.getCurrentList().get(
        position);
    // The flag is copied to a local so the file list setup below uses one value throughout.
    boolean hideFileTitles = this.hideFileTitles;
    List<Medias> medias = item.getMedias();
    if (medias != null) {
      CustomFileListView fileListView = viewHolder.fileListView;
      // A fresh file adapter is made on each bind, so no file state carries over between recycled
      // items.
      fileListView.setAdapter(fileListView.new FileListAdapter(hideFileTitles));
      Context context = fileListView.getContext();
      // The files scroll sideways.
      LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
      fileListView.viewBinding.fileRecyclerView.setHasFixedSize(true);
      RecyclerView fileRecyclerView = fileListView.viewBinding.fileRecyclerView;
      fileRecyclerView.setLayoutManager(manager);
      fileRecyclerView.setAdapter(fileListView.getAdapter());
      TextView fileTitleLabel = fileListView.viewBinding.fileTitleLabel;
      // The title row is hidden exactly when hideFileTitles is set. With the two-argument
      // constructor that is true, so the row is GONE.
      fileTitleLabel.setVisibility(!hideFileTitles ? View.VISIBLE : View.GONE);
      viewHolder.fileListView.setFileCount(medias.size());
      viewHolder.fileListView.setDataList(medias);
    } else {
      // With no media list, the whole file list view is hidden.
      viewHolder.fileListView.setVisibility(View.GONE);
    }
    viewHolder.titleLabel.setText(item.getTitle());
    boolean showFullContent = this.showFullContent;
    TextView summaryLabel = viewHolder.summaryLabel;
    // Some holder layouts have no summary label, so it is skipped when null.
    if (summaryLabel != null) {
      // Full content without line limit, or the description cut to two lines.
      if (showFullContent) {
        summaryLabel.setMaxLines(Integer.MAX_VALUE);
        summaryLabel.setEllipsize(null);
        String content = item.getContent();
        if (content != null) {
          summaryLabel.setText(content);
        } else {
          summaryLabel.setText(null);
        }
      } else {
        summaryLabel.setMaxLines(2);
        summaryLabel.setEllipsize(TextUtils.TruncateAt.END);
        String description = item.getDescription();
        if (description != null) {
          summaryLabel.setText(description);
        } else {
          summaryLabel.setText(null);
        }
      }
    }
    // Runs after the adapter has set files, title and summary.
    viewHolder.bind(item);
  }

  /**
   * Submits the given items to the differ.
   */
  public static final class UpdateCardsAction extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Scope passed to create. It is stored but not read by invokeSuspend.
     */
    public CoroutineScope receiverScope;
    public final CardListAdapter adapter;
    public final List<Entity> items;

    @Override
    public final Object invoke(Object value, Object continuation) {
      // Makes a new action bound to the given continuation, then runs its body at once with Unit
      // as the resumed value.
      UpdateCardsAction updateCardsAction = (UpdateCardsAction) (Continuation) create(value, (Continuation<?>) continuation);
      Unit unit = Unit.INSTANCE;
      return updateCardsAction.invokeSuspend(unit);
    }

    @Override
    public final Object invokeSuspend(Object result) {
      // Rethrows if the coroutine was resumed with a failure, before any list is submitted.
      ResultKt.throwOnFailure(result);
      adapter.differ.submitList(this.items);
      return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      UpdateCardsAction action = new UpdateCardsAction(adapter, this.items, completion);
      CoroutineScope coroutineScope = (CoroutineScope) value;
      action.receiverScope = coroutineScope;
      return (Continuation<Unit>) (Continuation) action;
    }

    public UpdateCardsAction(CardListAdapter cardListAdapter, List<Entity> list, Continuation<?> completion) {
      // An arity of 2 matches the Function2 this body implements.
      super(2, (Continuation<Object>) completion);
      this.adapter = cardListAdapter;
      this.items = list;
    }
  }


}
