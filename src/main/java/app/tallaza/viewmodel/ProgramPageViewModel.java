/*
 * View model for program pages that holds reply results and rating results as LiveData, plus a
 * program repository. Each of the three is created lazily on first access by its factory. The
 * getters cast the lazy values back to typed MutableLiveData, so every call returns the same
 * instance.
 */
package app.tallaza.viewmodel;

import com.dalvovel.dalvovel_suprone_android.dto.Resource;
import com.dalvovel.dalvovel_suprone_android.dto.program_pages.response.CommentPageRating;
import com.dalvovel.dalvovel_suprone_android.dto.program_pages.response.ReplySuccess;

import androidx.lifecycle.MutableLiveData;

import app.base.UserInfoViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ProgramPageViewModel extends UserInfoViewModel {

  public final Lazy ratingData = LazyKt.lazy(RatingLiveDataFactory.INSTANCE);
  public final Lazy replyData = LazyKt.lazy(ReplyLiveDataFactory.INSTANCE);
  public final Lazy repository = LazyKt.lazy(ProgramRepositoryFactory.INSTANCE);

  public final MutableLiveData<Resource<ReplySuccess>> getReplies() {
    return (MutableLiveData) this.replyData.getValue();
  }

  public final MutableLiveData<Resource<CommentPageRating>> getRatings() {
    return (MutableLiveData) this.ratingData.getValue();
  }
}
