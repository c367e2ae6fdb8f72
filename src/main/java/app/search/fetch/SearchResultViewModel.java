/*
 * Builds a CardListFragment for a given API URL, giving each page its own CardListAdapter backed
 * by a fresh DiffCallback and fixed flags.
 */
package app.search.fetch;

import app.home.adapter.CardListAdapter;
import app.program.comment.CardListFragment;
import app.home.diff.DiffCallback;

import app.base.UserInfoViewModel;

public final class SearchResultViewModel extends UserInfoViewModel {

    public final CardListFragment newResultPage(String apiUrl) {
        return CardListFragment
                .newInstance(apiUrl, new CardListAdapter(new DiffCallback(), true,
                        false, false, false, 28
                ));

    }
}
