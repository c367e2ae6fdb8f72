package app.home.detail

import androidx.lifecycle.viewModelScope
import app.menu.CategoryChannelHolder
import app.home.viewmodel.HomeViewModel
import app.home.viewmodel.getHomeCoroutine
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch

suspend fun initObservableCoroutine(fragment: HomeFragment, viewModel: HomeViewModel) {
    // Suspends between pages and runs until the channel is closed or the view is destroyed (which
    // cancels the subscription); each page shows the loading dialog and then starts a fetch.
    CategoryChannelHolder.categoryChannel.consumeEach { page ->
        val loadingDialog = HomeFragment.getLoadingDialog(fragment)
        loadingDialog.show(
            fragment.childFragmentManager,
            fragment.loadingDialog.tag
        )
        viewModel.viewModelScope.launch {
            // The third value is the category's API URL; a null one fetches the default home page.
            getHomeCoroutine(viewModel, page.third as String?)
        }
    }
}
