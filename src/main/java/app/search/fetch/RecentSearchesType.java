/*
 * Gson type token carrying the List of SearchRecordBo type for parsing stored searches.
 */
package app.search.fetch;

import com.dalvovel.dalvovel_suprone_android.dto.search.request.SearchRecordBo;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class RecentSearchesType
        extends TypeToken<List<? extends SearchRecordBo>> {
}
