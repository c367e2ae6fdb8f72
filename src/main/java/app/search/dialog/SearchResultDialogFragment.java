/*
 * Full-screen dialog that shows search results for a keyword passed in its arguments under
 * "KeyWord". onCreateView binds the layout, logs a screen view, creates both view models, sets the
 * title and back button, and registers a SearchResultObserver on the API view model's entries. It
 * then launches a SearchResultFetch for the keyword, and the observer builds the pages and tabs
 * once entries arrive. onStart makes the window transparent, undimmed and as large as the screen.
 */
package app.search.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.dalvovel.dalvovel_suprone_android.R;
import com.dalvovel.dalvovel_suprone_android.SuproneApplication;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.base.ScopedDialogFragment;
import app.search.fetch.SearchApiViewModel;
import app.search.fetch.SearchResultFetch;
import app.search.fetch.SearchResultViewModel;
import app.ui.binding.FragmentDialogSearchResultBinding;

import app.util.ViewUtils;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class SearchResultDialogFragment extends ScopedDialogFragment {

  public SearchResultViewModel viewModel;

  public SearchApiViewModel apiViewModel;

  public FragmentDialogSearchResultBinding viewBinding;

  /**
   * Nothing happens here; all view setup is done in onCreateView.
   */
  @Override
  public void initViews() {
  }

  @Override
  public  View onCreateView(
    LayoutInflater inflater, 
    ViewGroup container, 
    Bundle savedInstanceState
  ) {
    Dialog dialog = getDialog();
    if (dialog != null) {
      // requestWindowFeature has to be called before the dialog sets its content view, and that
      // happens only after onCreateView returns.
      dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    // Inflate the layout and bind it; every view is required.
    View rootView = getLayoutInflater().inflate(R.layout.fragment_dialog_search_result, container, false);
    // id follows the view being looked up, so when a lookup fails the exception below names the
    // first missing view. For example, a missing tab layout leaves id at searchResultTabLayout.
    int id = R.id.searchResultActionBar;
    ConstraintLayout actionBar = rootView.findViewById(R.id.searchResultActionBar);
    if (actionBar != null) {
      id = R.id.searchResultBackImg;
      ImageView backImg = rootView.findViewById(R.id.searchResultBackImg);
      if (backImg != null) {
        id = R.id.searchResultTabLayout;
        TabLayout tabLayout = rootView.findViewById(R.id.searchResultTabLayout);
        if (tabLayout != null) {
          id = R.id.searchResultTitleLabel;
          TextView titleLabel = rootView.findViewById(R.id.searchResultTitleLabel);
          if (titleLabel != null) {
            id = R.id.searchResultViewPager;
            ViewPager2 viewPager = rootView.findViewById(R.id.searchResultViewPager);
            if (viewPager != null) {
              // The cast requires the layout's root view to be a LinearLayout.
              this.viewBinding = new FragmentDialogSearchResultBinding((LinearLayout) rootView,
                actionBar, backImg, tabLayout, titleLabel, viewPager);
              FirebaseAnalytics analytics = SuproneApplication.getFirebaseAnalytics();
              String screenName = SearchResultDialogFragment.class.getSimpleName();
              ViewUtils.logScreenView(analytics, screenName);
              // Both view models are scoped to this fragment through ViewModelProvider(this).
              this.viewModel = new ViewModelProvider(this).get(SearchResultViewModel.class);
              this.apiViewModel = new ViewModelProvider(this).get(SearchApiViewModel.class);

              this.viewBinding.searchResultBackImg.setOnClickListener(new SearchDialogCloseListener(this));
              Bundle arguments = getArguments();
              if (arguments != null) {
                TextView title = this.viewBinding.searchResultTitleLabel;
                // With the arguments present but no keyword, the title is set to the empty
                // default.
                title.setText(arguments.getString("KeyWord", ""));
              }

              // The observer is bound to the view lifecycle owner, so it stops receiving updates
              // after the view is destroyed.
              this.apiViewModel.getEntries().observe(getViewLifecycleOwner(), new SearchResultObserver<>(this));
              arguments = getArguments();
              if (arguments != null) {
                String keyword = arguments.getString("KeyWord");
                // Unlike the title, a missing keyword skips the fetch entirely and does not search
                // for an empty string.
                if (keyword != null) {
                  SearchApiViewModel searchModel = this.apiViewModel;
                  // Start the search for the keyword in the view model's scope.
                  BuildersKt.launch(ViewModelKt.getViewModelScope(searchModel),
                    EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new SearchResultFetch(searchModel, keyword).fetch(continuation));
                }
              }

              // The binding's root is the rootView inflated above.
              return this.viewBinding.getRoot();
            }
          }
        }
      }
    }

    // Reached only when one of the five lookups returned null, and id then holds that view's ID.
    String resName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resName));
  }

  @Override
  public void onStart() {
    super.onStart();
    Dialog dialog = getDialog();
    if (dialog != null) {
      Window window = dialog.getWindow();
      if (window != null) {
        // The ColorDrawable is fully transparent, and a dimAmount of 0 stops the screen behind from
        // being darkened.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.dimAmount = 0.0F;
        // Zero decor padding, together with width and height of MATCH_PARENT, lets the
        // content fill the whole window.
        window.getDecorView().setPadding(0, 0, 0, 0);
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.gravity = Gravity.CENTER;
        // The enter and exit animations come from the RightDialogAnimation style.
        attributes.windowAnimations = R.style.RightDialogAnimation;
        // Changes made to the attributes take effect only once they are set back on the window.
        window.setAttributes(attributes);
      }
    }

  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }
}
