package app.home.detail

import androidx.lifecycle.viewModelScope
import app.blocklist.channel.ResultChannelHolder
import app.home.viewmodel.HomeViewModel
import app.home.viewmodel.getHomeCoroutine
import kotlinx.coroutines.launch

suspend fun initObservableCoroutine(viewWon: HomeFragment, viewModel: HomeViewModel) {
    // Suspends between pages and runs until the channel is closed; each page shows the host and
    // then starts a fetch.
    for (page in ResultChannelHolder.resultChannel.openSubscription()) {
        val host = HomeFragment.getHostRouter(viewWon)
        host.show(
            viewWon.childFragmentManager,
            viewWon.args.tag
        )
        viewModel.viewModelScope.launch {
            // A null second value fetches the default home page instead of a URL.
            getHomeCoroutine(viewModel, page.second as String?)
        }
    }
}
