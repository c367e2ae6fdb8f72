/*
 * Builds the menu screen: a header with the signed-in user's photo, email and name, four clickable
 * entries, and a list of categories. onCreate binds the layout, reads the cached user JSON, wires
 * MenuClickListener codes 0 to 3, attaches the category and user observers, starts two collectors
 * on MenuViewModel, and fetches categories. onResume redraws the header from the cached JSON and
 * then requests fresh user info. Back presses go through MenuViewModel.finishWithTransition.
 */
package com.dalvovel.dalvovel_suprone_android.main.menu.view

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.file.PreferencesDataStoreUtil
import app.ui.binding.DetailBinding as ActivityMenuBinding
import app.login.model.LoginViewModel as UserInfoApiViewModel
import app.menu.CategoryAdapter
import app.menu.MenuCategoriesObserver
import app.menu.MenuUserObserver
import app.api.viewmodel.CategoriesViewModel as MenuApiViewModel
import app.api.viewmodel.MenuViewModel
import com.dalvovel.dalvovel_suprone_android.R
import com.dalvovel.dalvovel_suprone_android.SuproneApplication
import com.dalvovel.dalvovel_suprone_android.dto.home.response.User
import com.dalvovel.dalvovel_suprone_android.main.base.BaseActivity
import com.google.gson.Gson
import kotlinx.coroutines.launch
import app.menu.MenuClickListener
import app.util.ViewUtils

class MenuActivity : BaseActivity() {

	companion object {
		/**
		 * Lets other classes reach the private MenuViewModel; calling it before onCreate throws
		 * UninitializedPropertyAccessException.
		 */
		@JvmStatic
		fun getViewModel(activity: MenuActivity): MenuViewModel {
			return activity.viewModel
		}
	}

	private lateinit var viewModel: MenuViewModel
	private lateinit var apiViewModel: MenuApiViewModel
	lateinit var binding: ActivityMenuBinding
	lateinit var menuAdapter: CategoryAdapter
	/**
	 * Read once from preferences in onCreate, with null stored as an empty string. It is public,
	 * so other code can replace it before the next onResume.
	 */
	lateinit var userJson: String
	private lateinit var loginApiViewModel: UserInfoApiViewModel

	/**
	 * Null or empty input leaves the header as it is. Otherwise Gson maps the JSON onto User, the
	 * photo falls back to default_image, titleLabel shows accountEmail and subtitleLabel shows
	 * name.
	 */
	fun bindUser(userJson: String?) {
		if (userJson == null) {
			return
		}
		if (userJson == "") {
			return
		}
		val user = Gson().fromJson(userJson, User::class.java)
		ViewUtils.loadImage(binding.image, user.image, R.drawable.default_image)
		binding.titleLabel.text = user.accountEmail
		binding.subtitleLabel.text = user.name
	}

	override fun onBackPressed() {
		// Finishing goes through the view model rather than the default back handling.
		viewModel.finishWithTransition(this)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Bind the layout by hand; a missing required view fails with its resource name
		val view = layoutInflater.inflate(R.layout.activity_menu, null, false)
		// missingId moves ahead of each of the twelve lookups, so the exception names the first
		// view that is absent.
		var missingId = R.id.accountIcon
		var inflated: ActivityMenuBinding? = null
		val accountIcon = view.findViewById<ImageView>(R.id.accountIcon)
		if (accountIcon != null) {
			missingId = R.id.accountIconCardView
			val accountIconCardView = view.findViewById<CardView>(R.id.accountIconCardView)
			if (accountIconCardView != null) {
				missingId = R.id.accountLabel
				val accountLabel = view.findViewById<TextView>(R.id.accountLabel)
				if (accountLabel != null) {
					missingId = R.id.accountNameLabel
					val accountNameLabel = view.findViewById<TextView>(R.id.accountNameLabel)
					if (accountNameLabel != null) {
						missingId = R.id.centerControlBtn
						val centerControlBtn = view.findViewById<Button>(R.id.centerControlBtn)
						if (centerControlBtn != null) {
							missingId = R.id.divider15
							val divider15 = view.findViewById<View>(R.id.divider15)
							if (divider15 != null) {
								missingId = R.id.divider21
								val divider21 = view.findViewById<View>(R.id.divider21)
								if (divider21 != null) {
									missingId = R.id.guideline5
									val guideline5 = view.findViewById<Guideline>(R.id.guideline5)
									if (guideline5 != null) {
										missingId = R.id.menuBackImg
										val menuBackImg = view.findViewById<ImageView>(R.id.menuBackImg)
										if (menuBackImg != null) {
											missingId = R.id.menuRecyclerView
											val menuRecyclerView = view.findViewById<RecyclerView>(R.id.menuRecyclerView)
											if (menuRecyclerView != null) {
												missingId = R.id.privateSettingLabel
												val privateSettingLabel = view.findViewById<TextView>(R.id.privateSettingLabel)
												if (privateSettingLabel != null) {
													missingId = R.id.userSettingLabel
													val userSettingLabel = view.findViewById<TextView>(R.id.userSettingLabel)
													if (userSettingLabel != null) {
														inflated = ActivityMenuBinding(view as ConstraintLayout, accountIcon,
																accountIconCardView, accountLabel, accountNameLabel, centerControlBtn,
																divider15, divider21, guideline5, menuBackImg, menuRecyclerView,
																privateSettingLabel, userSettingLabel)
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		binding = inflated
			?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
		// The entering screen slides in from the left, and the leaving one uses anim_no.
		overridePendingTransition(R.anim.from_left, R.anim.anim_no)
		setContentView(binding.rootView)
		ViewUtils.logScreenView(SuproneApplication.firebaseAnalytics, MenuActivity::class.java.simpleName)
		viewModel = ViewModelProvider(this)[MenuViewModel::class.java]
		apiViewModel = ViewModelProvider(this)[MenuApiViewModel::class.java]
		loginApiViewModel = ViewModelProvider(this)[UserInfoApiViewModel::class.java]
		// The header is not drawn here; onResume, which runs after onCreate, binds this value.
		userJson = PreferencesDataStoreUtil.getUserInfo() ?: ""
		// MenuClickListener tells the four targets apart by the number passed with the activity.
		binding.userSettingLabel.setOnClickListener(MenuClickListener(0, this))
		binding.actionButton.setOnClickListener(MenuClickListener(1, this))
		binding.backImage.setOnClickListener(MenuClickListener(2, this))
		binding.privateSettingLabel.setOnClickListener(MenuClickListener(3, this))
		menuAdapter = CategoryAdapter()
		val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
		binding.menuRecyclerView.setHasFixedSize(true)
		binding.menuRecyclerView.layoutManager = layoutManager
		binding.menuRecyclerView.adapter = menuAdapter
		// Both observers are attached before any fetch starts below.
		apiViewModel.getCategories().observe(this, MenuCategoriesObserver(this))
		loginApiViewModel.getUserLiveData().observe(this, MenuUserObserver(this))
		// The two collectors run in separate coroutines on the activity's scope, so neither waits
		// for the other.
		launch {
			viewModel.collectMenuItems(this@MenuActivity)
		}
		launch {
			viewModel.collectMenuPage(this@MenuActivity)
		}
		// fetchCategories runs on the view model's own scope, which ends when that view model is
		// cleared.
		apiViewModel.viewModelScope.launch {
			apiViewModel.fetchCategories()
		}
	}

	override fun onResume() {
		super.onResume()
		// The cached user is drawn first, and then fresh info is requested on every resume;
		// MenuUserObserver has been watching getUserLiveData since onCreate.
		bindUser(userJson)
		loginApiViewModel.viewModelScope.launch {
			loginApiViewModel.fetchUserInfo()
		}
	}
}
