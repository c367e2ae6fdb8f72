/*
 * Shows a full-screen search dialog that lists recent keywords above suggested ones, and opens a
 * result dialog for the entered keyword. onCreateView wires the views, builds the two section
 * adapters, fills the recent section from SearchHistoryViewModel and asks SearchApiViewModel for
 * suggestions, which arrive through an observer. Tapping the search icon, the keyboard action or a
 * listed keyword all reach search(). search() saves the updated history as JSON in preferences,
 * opens SearchResultDialogFragment and then rebuilds the recent section.
 */
package app.search.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.ScopedDialogFragment
import app.file.AppPreferences
import app.search.fetch.SearchApiViewModel
import app.search.fetch.SearchHistoryViewModel
import app.search.list.SearchListAdapter
import app.search.list.SearchSectionAdapter
import app.ui.binding.FragmentDialogSearchBinding
import com.dalvovel.dalvovel_suprone_android.R
import com.dalvovel.dalvovel_suprone_android.SuproneApplication
import com.dalvovel.dalvovel_suprone_android.dto.search.request.SearchRecordBo
import com.google.gson.Gson
import app.util.logScreenView

class SearchDialogFragment : ScopedDialogFragment(), SearchListAdapter.SearchKeywordListener {
    /**
     * Assigned in onCreateView, so any use before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewBinding: FragmentDialogSearchBinding
    private lateinit var viewModel: SearchHistoryViewModel
    private lateinit var apiViewModel: SearchApiViewModel
    lateinit var suggestAdapter: SearchSectionAdapter
    private lateinit var recentAdapter: SearchSectionAdapter

    private lateinit var inputMethodManager: InputMethodManager

    override fun initViews() {
    }

    /**
     * The keyword is written into the edit text first because search() reads the query from that
     * field, not from an argument.
     */
    override fun onKeywordSelected(keyWord: String) {

        viewBinding.searchEditText.setText(keyWord)
        search()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
        // A transparent background, zero dim, zero decor padding and MATCH_PARENT size let the
        // layout cover the whole screen with nothing showing behind the window.
        dialog?.window?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val layoutParams = it.attributes

            layoutParams.dimAmount = 0f
            it.decorView.setPadding(0, 0, 0, 0)
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.gravity = Gravity.CENTER
            layoutParams.windowAnimations = R.style.RightDialogAnimation

            it.attributes = layoutParams
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Android needs window features requested before any content is set, so this comes before
        // the view is inflated and returned.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        viewBinding = FragmentDialogSearchBinding.inflate(layoutInflater, container, false)

        logScreenView(SuproneApplication.firebaseAnalytics, SearchDialogFragment::class.java.simpleName)

        // Both view models are scoped to this fragment, so they live as long as this dialog.
        viewModel = ViewModelProvider(this@SearchDialogFragment).get(SearchHistoryViewModel::class.java)
        apiViewModel = ViewModelProvider(this).get(SearchApiViewModel::class.java)

        this.inputMethodManager =
            viewBinding.root.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        viewBinding.searchBackImg.setOnClickListener {
            dismiss()
        }

        viewBinding.searchImg.setOnClickListener {
            search()
        }

        viewBinding.searchEditText.setOnEditorActionListener(SearchEditorActionListener(this))

        // The observer is handed this fragment, so the suggestion results can be applied to its
        // views.
        apiViewModel.suggestions.observe(this, SearchHotObserver<Any>(this))


        recentAdapter = SearchSectionAdapter(this)
        suggestAdapter = SearchSectionAdapter(this)

        // Recent searches come first and suggestions second, and isolated view types keep each
        // section's item types apart.
        val concatAdapter =
            ConcatAdapter(
                ConcatAdapter.Config.Builder().setIsolateViewTypes(
                    true).setStableIdMode(ConcatAdapter.Config.StableIdMode.NO_STABLE_IDS
                ).build(),
                recentAdapter,
                suggestAdapter

            )

        val manager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        viewBinding.searchSectionRecyclerView.layoutManager = manager
        viewBinding.searchSectionRecyclerView.adapter = concatAdapter

        val preBo = viewModel.recentSearches
        // groupBy keeps keys in first-seen order, so records for [a, b, a] yield [a, b].
        val preKeyWord = preBo.groupBy { it.keyWord }.keys.toList()

        val updateSectionPairR = Pair<String, List<String>>(getString(R.string.search_recent), preKeyWord)



        // 更新資料
        recentAdapter?.updateSection(updateSectionPairR)

        // The response arrives asynchronously through the suggestions observer set up above.
        apiViewModel.getHotSearchList()

        return viewBinding.root
    }

    fun search() {


        val inputKeyWord = viewBinding.searchEditText.text.toString()
        // Empty input skips saving and navigation, but the recent section below is still rebuilt.
        if (inputKeyWord != "") {
            // newest first, one record per keyword
            val searchTime = System.currentTimeMillis()

            // plus builds a new list rather than changing recentSearches. Sorting newest first
            // before distinctBy keeps the latest record per keyword: with ("cat", 100) stored and
            // "cat" searched at 200, the list becomes [("cat", 200)], and the result is saved
            // under "SearchRecent".
            val newRecords = viewModel.recentSearches.plus(
                mutableListOf<SearchRecordBo>().toMutableList().apply {
                    add(SearchRecordBo(searchTime, inputKeyWord))
                }
            ).sortedWith(RecordTimeComparator()).distinctBy { it.keyWord }

            // 存 pref
            AppPreferences.appPrefs?.edit()?.putString("SearchRecent", Gson().toJson(newRecords))?.apply()

            // Shown with childFragmentManager, so the result dialog is nested in this one and
            // receives the query under "KeyWord".
            val fragment = SearchResultDialogFragment()
            val args = Bundle()
            args.putString("KeyWord", inputKeyWord)
            fragment.arguments = args

            fragment.show(childFragmentManager, "SearchResultDialogFragment")
                    // Uses the root view's window token to close the keyboard once the results
                    // open.
                    inputMethodManager.hideSoftInputFromWindow(viewBinding.root.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                }


                // The recent section is rebuilt from whatever recentSearches returns now.
                val preBo = viewModel.recentSearches
                val preKeyWord = preBo.groupBy { it.keyWord }.keys.toList()

                val updateSectionPairR = Pair<String, List<String>>(getString(R.string.search_recent), preKeyWord)

                recentAdapter?.updateSection(updateSectionPairR)
            }
        }
