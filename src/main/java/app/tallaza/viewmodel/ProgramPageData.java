package app.tallaza.viewmodel;

import com.dalvovel.dalvovel_suprone_android.dto.home.response.Entity;
import com.dalvovel.dalvovel_suprone_android.dto.program_pages.response.ReplyData;

import java.util.ArrayList;
import java.util.List;

import app.base.UserInfoViewModel;

import kotlin.collections.CollectionsKt;

public final class ProgramPageData extends UserInfoViewModel {
  public List<Entity> entities = new ArrayList<>();
  public List<ReplyData> replies = new ArrayList<>();

  /**
   * Both lists start empty and are public, so callers may replace them; each getter passes the
   * current list through toList, never a stored copy.
   */
  public final List<Entity> getEntities() { return CollectionsKt.toList(this.entities); }


  public final List<ReplyData> getReplies() {
   return CollectionsKt.toList(this.replies);
  }

}
