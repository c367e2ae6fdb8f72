/*
 * Reads the recent-search list saved as JSON in shared preferences under SearchRecent and returns
 * up to its first five records, or an empty list when nothing is stored.
 */
package app.search.fetch;

import android.content.SharedPreferences;

import com.dalvovel.dalvovel_suprone_android.dto.search.request.SearchRecordBo;
import com.google.gson.Gson;

import java.util.List;

import app.file.AppPreferences;
import app.base.UserInfoViewModel;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

public final class SearchHistoryViewModel extends UserInfoViewModel {

    public final List<SearchRecordBo> getRecentSearches() {

        SharedPreferences appPrefs =
                AppPreferences.appPrefs;
        // A missing preferences object gives null and a missing key gives the empty default, and
        // both fall through to the empty result below.
        String json = appPrefs != null ? appPrefs.getString("SearchRecent", "") : null;

        if (json != null && !Intrinsics.areEqual(json, "")) {

            // Recent searches are stored as a JSON list; at most five are returned
            Gson gson = new Gson();
            Object fromJsonValue = gson.fromJson(json,
                    new RecentSearchesType().getType()
            );
            // This check fails if Gson yields null instead of a list.
            Intrinsics.checkNotNullExpressionValue(fromJsonValue,
                    "Gson().fromJson(\n       …{}.type\n                )"
            );
            // For a stored list of eight records, take returns items 0 to 4.
            return CollectionsKt.take((List) fromJsonValue, 5);

        }

        return EmptyList.INSTANCE;
    }
}
